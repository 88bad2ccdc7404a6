/*
 * Checks the main screen's structure under Robolectric. It covers five titled pages, each page's
 * list row count and row animation, and one child in each of the page's two ad containers. It also
 * checks the Codes page's rows against its data items. The helpers open, page and text are static
 * so PackageListsTest can reuse them. page selects a pager position, then finds that fragment by
 * the tag FragmentPagerAdapter gives it.
 */
package com.dalsaro.jazz.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsaro.jazz.packages.ImpCodes.ImpDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup so the first page's fragment has its views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Brings page n up, as a swipe does, and returns its fragment's view. */
    static View page(MainActivity activity, int n) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(n);
        ShadowLooper.idleMainLooper();
        // The tag joins the pager's id and the position in FragmentPagerAdapter's form; for
        // position 2 it is android:switcher:<pager id>:2. A page not yet added gives a null
        // fragment here.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + n).getView();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFiveTitledPagesEachWithItsListBetweenTwoAdSlots() {
        MainActivity activity = open();
        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());
        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        String[] titles = {"Call", "3G/4G", "SMS", "Offers", "Codes"};
        // Expected rows per page in title order: 23 Call, 23 3G/4G, 6 SMS, 10 Offers, 15 Codes.
        // getChildCount counts laid-out rows, so these pass only when every row is laid out.
        int[] rows = {23, 23, 6, 10, 15};
        assertEquals(titles.length, adapter.getCount());
        for (int n = 0; n < titles.length; n++) {
            assertEquals(titles[n], adapter.getPageTitle(n));
            View page = page(activity, n);
            // The Codes page (index 4) keeps its list under the id lisst; the other pages use
            // gridViewCall.
            ListView list = (ListView) page.findViewById(n == 4 ? R.id.lisst : R.id.gridViewCall);
            assertEquals(titles[n], rows[n], list.getChildCount());
            // Only the first four pages are checked for a row animation.
            if (n < 4) {
                assertNotNull(titles[n] + " rows animate in", list.getLayoutAnimation());
            }
            // Each page must hold exactly one view in its banner slot and one in its rectangle
            // slot.
            assertEquals(1, ((ViewGroup) page.findViewById(R.id.banner_container)).getChildCount());
            assertEquals(1, ((ViewGroup) page.findViewById(R.id.rectanguler_container)).getChildCount());
        }
    }

    @Test
    public void codesPageShowsEveryCodeBesideItsDescription() {
        ListView list = (ListView) page(open(), 4).findViewById(R.id.lisst);
        for (int i = 0; i < list.getCount(); i++) {
            ImpDataProvider item = (ImpDataProvider) list.getItemAtPosition(i);
            // Each row's code and detail text must match the data item at the same position.
            assertEquals(item.getCode(), text(list.getChildAt(i), R.id.code));
            assertEquals(item.getDetail(), text(list.getChildAt(i), R.id.detail));
        }
        assertEquals("*111#", text(list.getChildAt(0), R.id.code));
        assertEquals("Check Balance", text(list.getChildAt(0), R.id.detail));
        // Index 14 is the last of the Codes page's 15 rows.
        assertEquals("*123*Card No.#", text(list.getChildAt(14), R.id.code));
        assertEquals("Card Recharge", text(list.getChildAt(14), R.id.detail));
    }
}
