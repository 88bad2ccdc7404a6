/*
 * Shows a fixed list of SMS bundles, sizes the list to fit every row, and opens a detail screen
 * for the tapped bundle, with banner, rectangle and interstitial ads around it. onCreateView
 * builds the adapter from getData, then creates and loads the ads. A click stores a fully filled
 * Intent in the intent field. On even rows with a loaded interstitial, the ad is shown and the
 * dismiss listener starts that stored Intent 500 ms after the ad closes; otherwise the Intent
 * starts at once and a new interstitial is requested. onDestroyView releases the three ads made in
 * onCreateView.
 */
package com.dalsaro.jazz.packages.SMS;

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


public class SMSFragment extends Fragment{
    SmSAdapter gridAdapterS;
    ListView listView;
    MainActivity mMainActivity;


    /**
     * Written by each list click and read later by the interstitial's dismiss callback, so it
     * holds the most recently tapped row; it stays null until the first click.
     */
    Intent intent;

    private AdView adView;

    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;

    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    AdRequest adRequest;


    public SMSFragment() {
        // Required empty public constructor
    }

    public static SMSFragment newInstance() {
        return new SMSFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_call_tel, container, false);
        // The host must be MainActivity or this cast throws ClassCastException; the reference
        // serves as the Context for the adapter, the ads and the Intents.
        mMainActivity = (MainActivity)getActivity();
        listView = (ListView)rootView.findViewById(R.id.gridViewCall);
        gridAdapterS = new SmSAdapter(mMainActivity,R.layout.call_adapter_tel,getData());
        listView.setAdapter(gridAdapterS);
        // Must run after setAdapter, since it measures the adapter's rows and returns early
        // without one; it makes the list as tall as all of its rows together.
        justifyListViewHeightBasedOnChildren(listView);
        mMainActivity.gridAnimation(listView);

        // Banner Facebook
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // The fragment_call_tel layout must contain a LinearLayout with id banner_container, or
        // this cast or the addView below fails.
        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        // Rectanguler Facebook
        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout rectanguler_container = (LinearLayout) rootView.findViewById(R.id.rectanguler_container);
        rectanguler_container.addView(adView_rectanguler);
        adView_rectanguler.loadAd();



        // Interstitial Facebook
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        // The listener is set before loadAd so the dismiss callback is in place whenever show is
        // called later.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Open the detail screen shortly after the ad is closed
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The intent field holds the last row clicked; it is set before show() is
                        // ever called, so the dismissed ad opens that row's detail screen unless
                        // the user has left the list by then.
                        if (isAdded()) {
                            startActivity(intent);
                        }
                    }
                }, 500);

            }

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
        });
        // Requests the first interstitial; until it arrives isAdLoaded is false and even-row
        // clicks go straight to the detail screen.
        interstitialAd.loadAd();


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                SmSDataProvider item = (SmSDataProvider) parent.getItemAtPosition(position);
                // A new Intent replaces the previous one on every click, and that is the one the
                // dismiss callback launches.
                intent = new Intent(mMainActivity,SmsDetailActivity.class);
                // These keys must match the getStringExtra calls in SmsDetailActivity; the price
                // travels under the key charges.
                intent.putExtra("detail",item.getDetail());
                intent.putExtra("validity",item.getValidity());
                intent.putExtra("volume",item.getVolume());
                intent.putExtra("charges",item.getPrice());
                intent.putExtra("code",item.getCode());
                intent.putExtra("title", item.getTitle());

                // Even rows show the interstitial first when one is loaded
                if (id%2 == 0) {

                    if (interstitialAd.isAdLoaded()) {
                        // The detail screen is not started here; the dismiss listener starts it
                        // 500 ms after the ad closes.
                        interstitialAd.show();
                    }else {

                        startActivity(intent);
                        // Asks for a fresh ad so a later even-row click can show one.
                        interstitialAd.loadAd();
                    }

                }else {

                    startActivity(intent);
                    interstitialAd.loadAd();
                }
            }
        });
        return rootView;
    }
    // Package list shown in the list view
    private ArrayList<SmSDataProvider> getData() {
        // The order here sets each row's position, and position parity decides which rows can
        // trigger the interstitial, so reordering changes which bundles show the ad.
        final ArrayList<SmSDataProvider> imageItems = new ArrayList<>();

        imageItems.add(new SmSDataProvider("SMS Plus Bundle","Daily bundle is auto-renewed after offer auto-expiry of the bundle.To Unsubscribe dial:*106*1#","2.38","150 SMS","1 Day","*106*1#"));
        imageItems.add(new SmSDataProvider("Weekly SMS Bundle","To Unsubscribe dial:*101*4*07#","15","1200 SMS + 25 MB for WhatsApp","7 Day","*101*1*07#"));
        imageItems.add(new SmSDataProvider("Monthly SMS Bundle","To Unsubscribe dial:*101*4*02#","60","12000 SMS + WhatsApp: 5000 MB FUP","30 Days","*101*1*02#"));
        imageItems.add(new SmSDataProvider("Daily SMS + WhatsApp Package","Unsubscribe: *334*4#, Status String:   *334*2#","6","SMS: 1800, 10 MB","1 Day","*334#"));
        imageItems.add(new SmSDataProvider("4G SIM offer","Status Inquiry: *117*89*2#, Info String:*117*89*3#, Un-Subscribe:*117*89*4#","0","4GB + 400 Jazz/ Warid Mins & 4000 SMS","7 Days","*443*30#"));
        imageItems.add(new SmSDataProvider("Weekly All Network Offer","Info String: *700*3#, Un-Subscription: *700*4# & Status String: *700*2#","120","Jazz+Warid:1000 Mins, Off-net:50 Min, 200 MB, SMS: 1000","7 Days","*700#"));

        return imageItems;

    }

    /**** Sets the ListView height to the total height of its items
     **** plus the dividers between them ****/
    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        // With no adapter there is nothing to measure and the height is left unchanged.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;

        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null makes the adapter inflate a new row for each item rather than reuse
            // one.
            View listItem = adapter.getView(i, null, listView);
            // Width is forced to the full screen width, and the height spec 0 means UNSPECIFIED,
            // so each row reports its natural height at that width.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Adds one divider between each pair of rows: six rows of 100 px with a 2 px divider give
        // 600 + 2 × 5 = 610 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }

    @Override
    public void onDestroyView() {
        // Each call to onCreateView creates new ads, so these are released along with the view
        // that holds them.
        adView.destroy();
        adView_rectanguler.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }
}
