/*
 * Shows a fixed list of offers with banner and rectangle ads, and opens OfferDetailActivity for
 * the tapped offer, sometimes after an interstitial ad. onCreateView fills and sizes the list,
 * loads the ads, and sets an item click listener that builds the detail Intent into the intent
 * field. On taps with an even id it shows the interstitial if one is loaded, and the
 * interstitial's dismissal callback later starts that same stored Intent. onDestroyView destroys
 * all three ads.
 */
package com.dalsaro.jazz.packages.Offers;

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

import java.util.ArrayList;

public class OffersFragment extends Fragment{
    MainActivity mMainActivity;
    OfferAdapter gridAdapterO;
    ListView listView;
    /**
     * Holds the Intent from the latest tap; the click listener writes it and the interstitial
     * dismissal callback reads it, so it is set only once an item has been tapped.
     */
    Intent intent;

    private AdView adView;
    private AdView adView_rectanguler;

    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_call_tel, container, false);

        mMainActivity = (MainActivity) getActivity();


        listView = (ListView) rootView.findViewById(R.id.gridViewCall);
        gridAdapterO = new OfferAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        listView.setAdapter(gridAdapterO);
        justifyListViewHeightBasedOnChildren(listView);

        // The sized list is passed to the host activity's gridAnimation; the cast above requires
        // the host to be a MainActivity.
        mMainActivity.gridAnimation(listView);


        // Instantiate an AdView view
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);

        // Add the ad view to the layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        // Find the Ad Container
        LinearLayout adContainer2 = (LinearLayout) rootView.findViewById(R.id.rectanguler_container);
        // Add the ad view to the layout
        adContainer2.addView(adView_rectanguler);
        // Request an ad
        adView_rectanguler.loadAd();

        // One interstitial is created per view and loaded up front, so it may be ready by the
        // first even-id tap; its listener acts only on dismissal.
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
                    @Override
                    public void run() {
                        // By the time the delay ends the fragment may have left its activity, and
                        // startActivity on a fragment that is not added throws, so the launch is
                        // skipped then.
                        if (isAdded()) {
                            startActivity(intent);
                        }
                    }
                }, 500); // launches the detail screen shortly after the interstitial ad is dismissed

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

        interstitialAd.loadAd();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final OfferDataProvider item = (OfferDataProvider) parent.getItemAtPosition(position);
                // The extra keys match those OfferDetailActivity reads; the price goes under
                // "charges", which that screen shows as "Rs." plus the value plus "/-".
                intent = new Intent(mMainActivity, OfferDetailActivity.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                // ArrayAdapter's item id is the position, so rows 0, 2, 4 and so on take the ad
                // path; for example tapping the third row (position 2) shows the interstitial if
                // loaded, while the second row (position 1) opens the details at once.
                if (id % 2 == 0) {

                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        // Ad not ready to show.
                        startActivity(intent);
                        // The details have just opened without an ad, and a new load starts so a
                        // later even-id tap may find one ready.
                        interstitialAd.loadAd();
                    }

                } else {
                    // Odd ids skip the ad but still start a load, so a fresh ad may be waiting for
                    // the next even-id tap.
                    startActivity(intent);
                    interstitialAd.loadAd();
                }
            }
        });


        return rootView;
    }


    public OffersFragment() {
    }

    /**
     * Builds a new list of ten offers on every call, in display order; the six strings of each
     * entry go to the OfferDataProvider constructor as written.
     */
    private ArrayList<OfferDataProvider> getData() {
        final ArrayList<OfferDataProvider> imageItems = new ArrayList<>();
        imageItems.add(new OfferDataProvider("Full Control Offer", "Dial *444# now and select the offer that best suits your requirements!",
                "N/A", "N/A", "N/A", "*444#"));
        imageItems.add(new OfferDataProvider("Weekly All Network Offer", "Info String: *700*3#, Un-Subscription: *700*4# & Status String: *700*2#",
                "120", "Jazz+Warid:1000 Mins, Off-net:50 Min, 200 MB, SMS: 1000", "7 Days", "*700#"));
        imageItems.add(new OfferDataProvider("Jazz Locator", "Jazz Locator enables you to find your location and friends in close proximity along with the best restaurants in vicinity.",
                "2.99/ Week", "Provide location", "7 Days", "*5558#"));
        imageItems.add(new OfferDataProvider("4G SIM offer", "Status Inquiry: *117*89*2#, Info String:*117*89*3#, Un-Subscribe:*117*89*4#",
                "0", "4GB + 400 Jazz/ Warid Mins & 4000 SMS", "7 Days", "*443*30#"));
        imageItems.add(new OfferDataProvider("Unlimited Social Media Access", "The offer also includes free 20 MBs of 3G Internet.",
                "5", "Unlimited access to WhatsApp and Facebook. ", "1 Day", "*5000#"));
        imageItems.add(new OfferDataProvider("SIM Lagao Offer", "This SIM Lagao offer will not be available on Chand Rat and Eid Holidays.",
                "0.06", "3000Mins (Jazz+Warid) 50 mins /day 1500 MB, SMS:3000", "60 Days", "*551#"));
        imageItems.add(new OfferDataProvider("Jazz Notify Me", "Un-subscription : Dial *6528*1#",
                "0.78", "Provide notification", "48 Hours Record", "*6528#"));
        imageItems.add(new OfferDataProvider("Sindh Offer", "Pakistan\u2019s number 1 Network, Jazz, comes up with an exciting offer for the proud residents of Sindh.",
                "7", "200 Jazz Min", " Same day mid-night", "*522#"));
        imageItems.add(new OfferDataProvider("Saudi Arabia & UAE Offer", "Pakistan\u2019s favorite cellular network presents a special IDD offer for the Kingdom of Saudia Arabia & UAE!",
                "0", "KSA Rates: Rs. 2.38/15Sec,UAE Rates: Rs. 3.57/15Sec", "Life Time", "*452#"));
        imageItems.add(new OfferDataProvider("456 Offer (USA/Canada/UK)", "Add 456 before number",
                "5.98", "Rs.5.98/15 Min", "Life Time", "N/A"));


        return imageItems;
    }

    /**
     * Same sizing as the codes list: builds each row through the adapter without a recycled view
     * and measures it at the screen width. It then sets the list height to the sum plus the
     * dividers between rows, and changes nothing when there is no adapter.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // A height spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so each row takes
            // whatever height its content needs.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Ten offers of 150 px each with a 1 px divider give 1500 + 9 * 1 = 1509 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    @Override
    public void onDestroyView() {
        adView.destroy();
        adView_rectanguler.destroy();
        // The interstitial is destroyed along with the banner and rectangle, which were added to
        // this view's containers and go with it.
        interstitialAd.destroy();
        super.onDestroyView();
    }
}
