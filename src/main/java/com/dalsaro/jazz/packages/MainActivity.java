/*
 * Sets up the main screen by inflating its layout and making the toolbar the action bar. It then
 * gives the pager an adapter that maps five fixed positions to the Call, 3G/4G, SMS, Offers and
 * Codes list fragments. Page count and tab titles both come from one title array, so positions and
 * titles stay aligned. gridAnimation is a public helper that gives any ListView a staggered
 * fade-in.
 */
package com.dalsaro.jazz.packages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;

import com.dalsaro.jazz.packages.Call.CallFragment;
import com.dalsaro.jazz.packages.GInternet.GFragment;
import com.dalsaro.jazz.packages.ImpCodes.ImpCodesFragment;
import com.dalsaro.jazz.packages.Offers.OffersFragment;
import com.dalsaro.jazz.packages.SMS.SMSFragment;

/**
 * Main screen: the five lists as pages of a ViewPager, under the toolbar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, since the toolbar is looked up in the layout inflated there;
        // the tests read the bar title from the resulting action bar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagesAdapter(getSupportFragmentManager()));
    }

    /**
     * Fades the list's rows in one after another.
     */
    public void gridAnimation(ListView list) {
        // The delay 0.1 is a fraction of the animation's duration, so row k starts k × 10% of that
        // duration after row 0.
        list.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.alpha), 0.1f));
    }

    static class PagesAdapter extends FragmentPagerAdapter {
        /**
         * Order must match the cases in getItem: index 0 is Call and index 4 is Codes.
         */
        private static final String[] TITLES = {"Call", "3G/4G", "SMS", "Offers", "Codes"};

        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return CallFragment.newInstance();
                case 1:
                    return GFragment.newInstance();
                case 2:
                    return SMSFragment.newInstance();
                case 3:
                    return new OffersFragment();
                // Handles position 4. getCount limits positions to 0–4, so no other value reaches
                // here.
                default:
                    return ImpCodesFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
