/*
 * Shows a fixed catalogue of data packages in a ListView stretched to the full height of its rows,
 * with banner and rectangle ads below it, and opens GDetailActivity for the tapped package.
 * onCreateView builds the adapter from getData, sets the list height, then creates and preloads an
 * interstitial ad. A tap fills the shared intent field with the package's extras. On even item ids
 * a loaded interstitial is shown first and the detail screen starts from its dismiss callback;
 * otherwise the screen opens at once and another interstitial load is requested. onDestroyView
 * releases the three ad objects made in onCreateView.
 */
package com.dalsaro.jazz.packages.GInternet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalsaro.jazz.packages.MainActivity;
import com.dalsaro.jazz.packages.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class GFragment extends Fragment {
    MainActivity mMainActivity;
    GAdapter gridAdapterG;
    ListView listView;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private AdView adView_rectanguler;
    /**
     * Written on each tap and read later by the dismiss callback, so it always holds the most
     * recently tapped package.
     */
    Intent intent;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    public static GFragment newInstance(){
        return new GFragment();
    }
    @Override
    public View onCreateView(final LayoutInflater inflater,final ViewGroup container,Bundle savedInstanceState){
        final View rootView = inflater.inflate(R.layout.fragment_call_tel,container,false);
        // The cast requires the hosting activity to be MainActivity; it also satisfies GAdapter's
        // need for an Activity context.
        mMainActivity = (MainActivity)getActivity();
        listView = (ListView) rootView.findViewById(R.id.gridViewCall);
        gridAdapterG = new GAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        listView.setAdapter(gridAdapterG);
        // Runs after setAdapter because the helper reads the adapter and does nothing when it is
        // null.
        justifyListViewHeightBasedOnChildren(listView);
        mMainActivity.gridAnimation(listView);

        // Instantiate an AdView view
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        // Instantiate an AdView view
        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        // Find the Ad Container
        LinearLayout adContainerRectanguler = (LinearLayout) rootView.findViewById(R.id.rectanguler_container);
        // Add the ad view to your activity layout
        adContainerRectanguler.addView(adView_rectanguler);
        // Request an ad
        adView_rectanguler.loadAd();

        // Created and loaded during view creation so an ad can be ready by the first tap.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Open the detail screen shortly after the ad closes.
                // The activity starts 500 ms after the ad is dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may be detached during the 500 ms delay, and startActivity
                        // on a detached support Fragment throws IllegalStateException.
                        if (isAdded()) {
                            startActivity(intent);
                        }
                    }
                }, 500);
            }
            // Nothing is done on failure; a tap then finds isAdLoaded false and opens the detail
            // screen directly.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        interstitialAd.loadAd();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // getItemAtPosition returns the GDataProvider held by GAdapter at that row.
                GDataProvider item = (GDataProvider)parent.getItemAtPosition(position);
                intent = new Intent(mMainActivity, GDetailActivity.class);
                intent.putExtra("detail",item.getDetail());
                intent.putExtra("validity",item.getValidity());
                intent.putExtra("volume",item.getVolume());
                intent.putExtra("charges",item.getPrice());
                intent.putExtra("code",item.getCode());
                intent.putExtra("title",item.getTitle());

                // GAdapter does not override getItemId, and ArrayAdapter returns the position as
                // the id, so rows 0, 2, 4 and so on may show an ad first. Tapping row 3, for
                // example, opens the detail screen at once.
                if(id%2==0) {
                    if (interstitialAd.isAdLoaded()) {
                        // The detail screen is not started here; onInterstitialDismissed starts it
                        // with the intent set above.
                        interstitialAd.show();
                    } else {
                        // Reloading lets a later even-position tap find an ad ready.
                        startActivity(intent); interstitialAd.loadAd();
                    }
                }else {
                    startActivity(intent); interstitialAd.loadAd();
                }
            }
        });
        return rootView;
    }


    /**
     * Builds a new list on each call with 23 hard-coded packages. The list order is the display
     * order. Prices are plain numeric text, and GAdapter and GDetailActivity add the currency text
     * around them.
     */
    private ArrayList<GDataProvider> getData() {
        final ArrayList<GDataProvider> imageItems = new ArrayList<>();
        imageItems.add(new GDataProvider("Weekly Extreme", "Status Code: *117*14*2#, Not auto-subscribed.", "60", " 2500 MB (2:00am-2:00pm)","7 Days", "*117*14#"));
        imageItems.add(new GDataProvider("Weekly Streamer", "Status Code: *117*7*2#", "80", " 750 MB ","7 Days", "*117*7#"));
        imageItems.add(new GDataProvider("Weekly Premium", "Status code: *117*47*2#, Not auto-subscribe.", "110", " 2000 MB","7 Days", "*117*47#"));
        imageItems.add(new GDataProvider("Jazz Free Music Bundle", " Prices are inclusive of applicable taxes.", "20", "50MB Data + 50MB Saavn","1 Day", "*502*1*1#"));
        imageItems.add(new GDataProvider("3 Day Extreme", "Status Code:   *114*14*2#", "15", " 500 MB ","3 days (2AM – 2PM)", "*114*14#"));
        imageItems.add(new GDataProvider("Weekly Browser", "Status Code: *117*3*2#, Not auto-subscribed.", "50", " 300 MB","7 Days", "*117*3#"));
        imageItems.add(new GDataProvider("Weekly Mega", "Status Code: *159*2#", "160", " 4000 MB","7 Days", "*159#"));
        imageItems.add(new GDataProvider("Weekly Mega Plus", " Status Code:   *453*2# ", "200", "8000 MB, 5000 Mb: 24 Hr, 3000 Mb: ( 2AM – 2PM)","7 Days", "*453#"));
        imageItems.add(new GDataProvider("Monthly Browser", "Status Code: *117*77*2#, Not auto-subscribed.", "160", " 2100 MB","30 Days", "*117*77#"));
        imageItems.add(new GDataProvider("Jazz Daily SMS + WhatsApp Package","Unsubscribe: *334*4#, Status String:   *334*2#", "6", "SMS: 1800, 10 MB","1 Day", "*334#"));
        imageItems.add(new GDataProvider("LBC KPK", "Available in only: Peshawar, Bajaur Agency, Kurram Agency, Khyber Agency, Charsada, Chakwal, Talagang, Mardan, Jhelum, Mehmand Agency, Taxila, Attock, Mansehra and other areas.", "9.99", "Unlimited Jazz + Warid Minutes,SMS:1500 100 Mb","1 Day", "*291#"));
        imageItems.add(new GDataProvider("Internet Hourly Extreme", "Status Code: *117*24*2#, Not auto-subscribed.", "17", " 2000 MB","Next 2 Hours", "*846#"));
        imageItems.add(new GDataProvider("Daily Browser", "Status Code: *117*11*2#, Not auto-subscribe.", "10", " 50 MB","1 Day", "*117#"));
        imageItems.add(new GDataProvider("Daily Data Bundle", "Status code: *117*4*2#", "20", "100 MBs (24 Hrs), 1100 MB in Off Peak (2 am-2 pm)","1 Day", "*117*4#"));
        imageItems.add(new GDataProvider("Monthly Mega", "Status Code: *117*31*2#, Not auto-subscribed.", "300", "4200 MB","30 Days", "*117*31#"));
        imageItems.add(new GDataProvider("Internet Monthly Extreme", "Status Code: *117*34*2#, Not auto-subscribed.", "100", "5000 MB","30 days (2AM-2PM)", "*117*34#"));
        imageItems.add(new GDataProvider("Jazz Monthly All Rounder Package", "Limited time offer. Company reserves the right to withdraw the offer at any time", "499", "200 offnet min,1500 sms,all net Calls, 5 Gb data","30 Days", "*2000#"));
        imageItems.add(new GDataProvider("Monthly Mega Plus", "Status Code: *117*30*2#, Not auto-subscribed.", "500", " 7500 MB","30 Days", "*117*30#"));
        imageItems.add(new GDataProvider("Monthly Supreme", "Status Code: *117*32*2#, Not auto-subscribed.", "750", " 12000 MB","30 Days", "*117*32#"));
        imageItems.add(new GDataProvider("Jazz Monthly Internet Basic:Device Only", "Un-Subscription: *117*71*4#", "999", "15 Gb","30 Days", "*117*71#"));
        imageItems.add(new GDataProvider("Monthly Internet Regular:Device Only", "Un-Subscription: *117*73*4#", "1500", "36 Gb","30 Days", "*117*73#"));
        imageItems.add(new GDataProvider("Monthly Internet Heavy:Device Only", "Status Code: *117*74*2#", "2500", "75 Gb","30 Days", "*117*74#"));
        imageItems.add(new GDataProvider("SIM Lagao Offer", "This SIM Lagao offer will not be available on Chand Rat and Eid Holidays.", "0.06", "3000Mins (Jazz+Warid) 50 mins /day"+" 1500 MB"+", SMS:3000","60 Days", "*551#"));

        return imageItems;
    }

    // in case of ListView in ScrollView
    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        // The height is worked out from the adapter's own rows, so the adapter must be set before
        // this is called.
        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        // Example: three rows measuring 100 px each with a 2 px divider give 300 + 2 × 2 = 304 px.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh, unattached row for every item,
            // so the cost grows with the item count.
            View listItem = adapter.getView(i, null, listView);
            // Measured at the screen's width, which the list spans, so each row reports the height
            // that its wrapped texts take there.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one of them.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        // Asks for a new layout pass so the new height takes effect.
        listView.requestLayout();
    }

    @Override
    public void onDestroyView() {
        // The ads belong to this view's lifetime; a recreated view builds new ones in
        // onCreateView.
        adView.destroy();
        adView_rectanguler.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }
}
