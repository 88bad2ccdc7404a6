/*
 * Shows a fixed list of codes and their labels in a ListView, plus a banner and a rectangle ad.
 * onCreateView builds the list from getData through ImpAdapter, then stretches the ListView to the
 * summed height of all rows so every entry shows without the list scrolling itself. It also
 * creates and loads both ad views, and onDestroyView destroys the ad views created there. The host
 * activity must be a MainActivity, since onCreateView casts it.
 */
package com.dalsaro.jazz.packages.ImpCodes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalsaro.jazz.packages.MainActivity;
import com.dalsaro.jazz.packages.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public class ImpCodesFragment extends Fragment{
    MainActivity mMainActivity;
    ImpAdapter impAdapter;
    ListView codesListView;

    private AdView adView;
    private AdView adView_rectanguler;

    /**
     * Takes no arguments, so it gives the same result as the public no-argument constructor, which
     * Android needs for recreating the fragment.
     */
    public static ImpCodesFragment newInstance() {
        return new ImpCodesFragment();
    }

    public ImpCodesFragment() {

    }

    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_imp_codes, container, false);

        mMainActivity = (MainActivity) getActivity();

        codesListView=(ListView)rootView.findViewById(R.id.lisst);
        // The adapter gets the activity as its context, which ImpAdapter needs to be an Activity;
        // the adapter must be set before justifyListViewHeightBasedOnChildren, which returns
        // without change when no adapter is set.
        impAdapter = new ImpAdapter(mMainActivity, R.layout.samsung_adapter, getData());
        codesListView.setAdapter(impAdapter);
        justifyListViewHeightBasedOnChildren(codesListView);


        // Instantiate an AdView view
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout)rootView.findViewById(R.id.banner_container);

        // Add the ad view to the layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        // Find the Ad Container
        LinearLayout adContainer2 = (LinearLayout)rootView.findViewById(R.id.rectanguler_container);
        // Add the ad view to the layout
        adContainer2.addView(adView_rectanguler);
        // Request an ad
        adView_rectanguler.loadAd();

        return  rootView;
    }


    /**
     * Builds a new list on every call; entries appear in the list in the order added, fifteen in
     * all.
     */
    private ArrayList<ImpDataProvider> getData() {
        final ArrayList<ImpDataProvider> imageItems = new ArrayList<>();
        imageItems.add(new ImpDataProvider("*111#", "Check Balance"));
        imageItems.add(new ImpDataProvider("*114*1*2#", "Check Internet MBs" ));
        imageItems.add(new ImpDataProvider("*101*2#", "Check SMS"));
        imageItems.add(new ImpDataProvider("*110#", "Check Minutes" ));
        imageItems.add(new ImpDataProvider("*99#", "Check SIM Number" ));
        imageItems.add(new ImpDataProvider("*114*5#", "Get Free Facebook" ));
        imageItems.add(new ImpDataProvider("*551#", "SIM Put Offers" ));
        imageItems.add(new ImpDataProvider("*112#", "Advance Balance"));
        imageItems.add(new ImpDataProvider("*100*(Mobile No. i.e)923001234567*Amount#", "Balance Share"));

        imageItems.add(new ImpDataProvider("Send 'INTERNET' to 7342", "Internet settings"));
        imageItems.add(new ImpDataProvider("Call at 111 300 300 ", "Mobilink Customer Care"));
        imageItems.add(new ImpDataProvider("Type \u2018sub\u2019 and send it to 230", "Activate Jazz Mobitunes"));
        imageItems.add(new ImpDataProvider("Type \u2018unsub\u2019 in write message and send to 230", "Deactivate Jazz Mobitunes"));
        imageItems.add(new ImpDataProvider("Dial *600#", "Zero Balance Call"));
        imageItems.add(new ImpDataProvider("*123*Card No.#", "Card Recharge"));
        return imageItems ;
    }
    /**
     * Sizes the list to fit all of its rows: each row is built afresh through the adapter with no
     * view to recycle, measured, and the heights summed along with one divider between each pair
     * of rows. Nothing changes when the list has no adapter.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // Measures at the screen's width, which the list spans, so each row reports the height
            // it gets on screen.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one; for example 15 rows of 120 px
        // with a 2 px divider give 1800 + 14 * 2 = 1828 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    @Override
    public void onDestroyView() {
        // The two ad views are created anew in each onCreateView, so they are destroyed here along
        // with the view they were added to.
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroyView();
    }
}
