/*
 * Lists the call packages from a fixed in-memory list and opens CallDetailActivity for the tapped
 * package, sometimes after a full-screen interstitial ad. onCreateView builds the adapter,
 * stretches the ListView to the height of all its rows, and loads a banner, a rectangle ad and the
 * interstitial before installing the click handler. A tap stores the detail Intent in the intent
 * field. That Intent is either started right away, or the interstitial is shown and its dismiss
 * callback starts the same stored Intent half a second later. onDestroyView destroys all three
 * ads.
 */
package com.dalsaro.jazz.packages.Call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalsaro.jazz.packages.MainActivity;
import com.dalsaro.jazz.packages.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class CallFragment extends Fragment
{
    RelativeLayout Show;
    Button Next, Back;
    ListView listView;
    CallAdapter gridAdapterC;
    MainActivity mMainActivity;
    private InterstitialAd interstitialAd;
    /**
     * Shared between the click handler, which fills it, and the interstitial's dismiss callback,
     * which starts it, so it holds the most recently tapped package.
     */
    Intent intent;
    private AdView adView;
    private AdView adView_rectanguler;


    public static CallFragment newInstance() {
        return new CallFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_call_tel, container, false);

        mMainActivity = (MainActivity) getActivity();

        listView = (ListView) rootView.findViewById(R.id.gridViewCall);


        // The adapter gets the host Activity as its context because CallAdapter casts its context
        // to Activity to inflate rows.
        gridAdapterC = new CallAdapter(mMainActivity, R.layout.call_adapter_tel, getData());

        listView.setAdapter(gridAdapterC);
        // Must run after setAdapter, since it measures the rows the adapter produces; with no
        // adapter it does nothing.
        justifyListViewHeightBasedOnChildren(listView);
        mMainActivity.gridAnimation(listView);

        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);

        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rectanguler = (LinearLayout) rootView.findViewById(R.id.rectanguler_container);

        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // Created on each view build and destroyed in onDestroyView, so it lives only as long as
        // this fragment's view.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback


                new Handler().postDelayed(new Runnable() {
                    // Open the detail screen shortly after the ad closes

                    @Override
                    public void run() {
                        // The fragment may have been detached during the 500 ms delay, and
                        // Fragment.startActivity would throw then, so the start is skipped.
                        if (isAdded()) {
                            startActivity(intent);
                        }
                    }
                }, 500);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Loaded up front so an ad can be ready for the first qualifying tap.
        interstitialAd.loadAd();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The item comes from the adapter, so it is the CallDataProvider at position i of
                // the list built by getData.
                CallDataProvider item = (CallDataProvider) adapterView.getItemAtPosition(i);

                intent = new Intent(mMainActivity, CallDetailActivity.class);

                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                // ArrayAdapter uses the position as the row id, so l equals i. Rows 0, 2, 4 and so
                // on try the interstitial, while rows 1, 3, 5 and so on open the details directly.
                // For example, tapping the first row with an ad loaded shows the ad, and the
                // details open 500 ms after it is dismissed.
                if(l%2 == 0)
                {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                    else
                    {
                        // With no ad ready the details open at once, and a new load starts so an
                        // ad may be ready for a later even-row tap.
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                }
                else {
                    startActivity(intent);
                    // An odd row never shows the ad but still requests one, so it can be ready for
                    // the next even row.
                    interstitialAd.loadAd();
                }
            }
        });

        return rootView;

    }

    /**
     * Builds a new list of 23 fixed packages on each call. The order here is the row order on
     * screen, so it also decides which rows count as even for the ad check. Each entry's price
     * string is shown inside "Rs. ..." by CallAdapter and the detail screen, and its code is
     * dialed as USSD by CallDetailActivity.
     */
    private ArrayList<CallDataProvider> getData() {
        ArrayList<CallDataProvider> packageDataProvider = new ArrayList<>();

        packageDataProvider.add(new CallDataProvider("3 Day Bundle","Un-subscription:  *211*4#, Call Setup fee of R.0.12 will be charged on the first + for each call","36","On-net 500 Minutes","48 hours","*211#"));

        packageDataProvider.add(new CallDataProvider("Jazz Haftawar All Rounder Package", "Offer is valid for entire North except Rawalpindi and Islamabad cities.", "84","Jazz+ Warid: 1000 Mins, Offnet:50, SMS:1000, 250 MB", "7 Days", "*747#"));

        packageDataProvider.add(new CallDataProvider("Lambi Baat offer","Call Setup fee of R.0.12 will be charged on the first + for each call","0","On-net free after 3 minutes","Lifetime","*326#"));

        packageDataProvider.add(new CallDataProvider("Jazz Easy","Call Setup fee of R.0.12 will be charged on the first + for each call","No Subscription Charges","Rs. 2.65/Min, 2.05/SMS  Rs.3.60/MB","Lifetime","*305#"));

        packageDataProvider.add(new CallDataProvider("Jazz Budget","Call Setup fee of R.0.12 will be charged on the first + for each call","No Subscription Charges", "Rs. 2.4/Min,  Rs 2.05 incl tax/SMS, Rs.3.60/MB", "Lifetime", "*301#"));

        packageDataProvider.add(new CallDataProvider("Jazz Champion","Call Setup fee of R.0.12 will be charged on the first + for each call","No Subscription Charges","Rs. 1.20 (Incl Tax)/30Sec, Rs.3.60/MB,,  Rs. 1.8 (Incl Tax)/SMS","Lifetime","*337#"));

        packageDataProvider.add(new CallDataProvider("Student Bundle","Call Setup fee of R.0.12 will be charged on the first + for each call","3.6","Unlimited Minutes","All Day except 6PM to 9Pm","*3000#"));

        packageDataProvider.add(new CallDataProvider("Har 30 Second ","This offer does not apply on FNF numbers","6","Rs. 0.78/30Sec","30 Days","*750#"));

        packageDataProvider.add(new CallDataProvider("Super Daily Offer","Un-Subscription: *212*4#,Info String: *212*3#","14","Jazz+Warid : 300 Mins","1 Day","*212#"));

        packageDataProvider.add(new CallDataProvider("Har Din Bundle", "Un-Subscription: *114*4*4#, Status String: *114*4*2#", "21.51", "On-net 500 Minutes + 50 MB", "1 Day","*114*4#"));

        packageDataProvider.add(new CallDataProvider("Haftawar Offer", "Un-Subscription: *407*4#, Status String: *407*2#, Info String: *407*3#", "85", "1000 Jazz & Warid Minutes , 100 MB, SMS:1000", "7 Days","*407#"));

        packageDataProvider.add(new CallDataProvider("J999", "Postpaid Package , Get Bill/Incentive details:Dial *1111#", "999 (Excl. Tax)", "Unlimited* Jazz + Warid Minutes,Offnet: 500 Min , 2000 MB, SMS:1000", "30 Days","*443#"));

        packageDataProvider.add(new CallDataProvider("4G SIM offer","Status Inquiry: *117*89*2#, Info String:*117*89*3#, Un-Subscribe:*117*89*4#","0","4GB + 400 Jazz/ Warid Mins & 4000 SMS","7 Days","*443*30#"));

        packageDataProvider.add(new CallDataProvider("Weekly All Network Offer","Info String: *700*3#, Un-Subscription: *700*4# & Status String: *700*2#","120","Jazz+Warid:1000 Mins, Off-net:50 Min, 200 MB, SMS: 1000","7 Days","*700#"));

        packageDataProvider.add(new CallDataProvider("Weekly Super Duper", "Bundle Information: *770*3# & Status: *770*2#.", "170", "1500 Min& sms,25 offnet, 1.5 Gb", "7 Days", "*770#"));

        packageDataProvider.add(new CallDataProvider("Jazz Supreme Hybrid Package ", "Offer is valid only for: Quetta, Mandi Bahauddin, Pishin, Phalia, Dinga", "299", "1000 Min& sms,100 offnet, 100 Mb", "30 Days", "*3500#"));

        packageDataProvider.add(new CallDataProvider("Monthly Hybrid Bunble","Un-Subscription: *430*4#, Status String: *430*2#, Info String: *430*3#","390","10000 Jazz & Warid Minutes(daily 333 minutes) ,1000 MB, SMS:10000","30 Days","*430#"));

        packageDataProvider.add(new CallDataProvider("Monthly Super Duper","All the free minutes will be posted at the time of subscription and will expire at 23:59 hours of the 30th calander day.","499","Jazz+Warid:1500 Mins, Off-net:100 Mins , 2000 MB + 1500 SMS","30 Days","*706#"));

        packageDataProvider.add(new CallDataProvider("Jazz Monthly All Rounder Package", "Limited time offer. Company reserves the right to withdraw the offer at any time", "499", "200 offnet min,1500 sms,all net Calls, 5 Gb data", "30 Days", "*2000#"));

        packageDataProvider.add(new CallDataProvider("Jazz Gold Monthly Package", "Un-Subscription:  *707*4#", "590", "1800 onnet min&sms, 180 offnet min, 1.8 Gb", "30 Days", "*707#"));

        packageDataProvider.add(new CallDataProvider("Monthly Super Duper Plus", "All the free minutes will be posted at the time of subscription and will expire at 23:59 hours of the 30th calander day.", "799", "Jazz+Warid:3000 Mins, Off-net:200 Mins + 5000 MB's + 3000 SMS", "30 Days", "*707#"));

        packageDataProvider.add(new CallDataProvider("LBC KPK","Available in only: Peshawar, Bajaur Agency, Kurram Agency, Khyber Agency, Charsada, Chakwal, Talagang, Mardan, Jhelum, Mehmand Agency, Taxila, Attock, Mansehra and other areas.","9.99","Unlimited Jazz + Warid Minutes,SMS:1500 100 Mb","1 Day","*291#"));

        packageDataProvider.add(new CallDataProvider("Day Bundle(12am-7pm)","Un-Subscription: *340*4#, Status String: *340*2#","10","On-net Unlimited Minutes +20 Mb + 150 SMS","1 Day (12am-7pm)","*340#"));

        return packageDataProvider;
    }

    /**
     * Sizes the ListView to show every row at once instead of scrolling inside itself. It renders
     * each row through the adapter with no recycled view, measures it, and sets the list's height
     * to the sum plus one divider between each pair of rows.
     */
    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // Each row is measured at the screen's width, which the list spans, so long texts wrap
            // as they do on screen; the height stays UNSPECIFIED, the row's natural height.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // For example, 23 rows of 120 px with a 2 px divider give 23*120 + 22*2 = 2804 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }

    @Override
    public void onDestroyView() {
        // The ads are released when the view goes, matching onCreateView, which creates fresh ads
        // each time the view is rebuilt.
        adView.destroy();
        adView_rectanguler.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }
}
