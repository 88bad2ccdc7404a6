/*
 * Exercises the four package lists on the main screen. It covers a row's text, the detail screen
 * its tap opens, and the Activate button's permission-then-dial path. It also covers the
 * interstitial shown on some taps and the list-height helper that every fragment carries. Each
 * test starts from a fresh MainActivity built in openMainScreen, and list(n) brings page n up and
 * finds its gridViewCall list. tap returns the activity start recorded at that moment, so null
 * means the opening was deferred or never happened.
 */
package com.dalsaro.jazz.packages;

import static com.dalsaro.jazz.packages.MainActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalsaro.jazz.packages.Call.CallDataProvider;
import com.dalsaro.jazz.packages.Call.CallDetailActivity;
import com.dalsaro.jazz.packages.Call.CallFragment;
import com.dalsaro.jazz.packages.GInternet.GDetailActivity;
import com.dalsaro.jazz.packages.GInternet.GFragment;
import com.dalsaro.jazz.packages.ImpCodes.ImpCodesFragment;
import com.dalsaro.jazz.packages.Offers.OfferDetailActivity;
import com.dalsaro.jazz.packages.Offers.OffersFragment;
import com.dalsaro.jazz.packages.SMS.SMSFragment;
import com.dalsaro.jazz.packages.SMS.SmsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class PackageListsTest {

    /**
     * Rebuilt before every test. leavingJustAfterTheAdIsDismissedOpensNothing also replaces it in
     * its loop, so list() and the start checks follow the newest screen.
     */
    private MainActivity activity;

    @Before
    public void openMainScreen() {
        activity = MainActivityTest.open();
    }

    private ListView list(int page) {
        return (ListView) MainActivityTest.page(activity, page).findViewById(R.id.gridViewCall);
    }

    /** Taps a row as a finger does, and returns the screen that it opened at once, if any. */
    private Intent tap(ListView list, int position) {
        // Passes the row view, its position and the adapter's id, the three values an item-click
        // listener receives, so the screen's handler runs as on a real tap.
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        // Takes the next recorded start off the queue; null means the tap has started nothing yet.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Row 1 shows its package; tapping it opens its own detail screen, whose Activate asks for the
     * call permission where it is not granted, and once it is, dials the code.
     */
    private void rowOpensItsDetailScreenThatDials(int page, Class<? extends Activity> detail, String bar, String tel) {
        ListView list = list(page);
        // Row 1 is an odd position, which
        // evenTapsShowALoadedInterstitialAndOpenTheScreenAfterItIsDismissed shows opens its screen
        // without an ad.
        CallDataProvider item = (CallDataProvider) list.getItemAtPosition(1);
        View row = list.getChildAt(1);
        assertEquals(item.getTitle(), text(row, R.id.pkg_title));
        // The row shows the price as "Rs. " + price + "/-". The detail screen below drops the
        // space, so a price of 10 reads Rs. 10/- in the row and Rs.10/- on the detail screen.
        assertEquals("Rs. " + item.getPrice() + "/-", text(row, R.id.price));
        assertEquals(item.getVolume(), text(row, R.id.volume));

        Intent open = tap(list, 1);
        assertEquals(detail.getName(), open.getComponent().getClassName());
        // The detail screen is built from the exact intent the tap produced, so it sees whatever
        // the list put in it.
        Activity screen = Robolectric.buildActivity(detail, open).setup().get();
        View content = screen.findViewById(android.R.id.content);
        assertEquals(bar, screen.getActionBar().getTitle());
        assertEquals(item.getTitle(), text(content, R.id.call_title));
        assertEquals(item.getDetail(), text(content, R.id.call_detail));
        assertEquals(item.getValidity(), text(content, R.id.call_validity));
        assertEquals(item.getVolume(), text(content, R.id.call_volume));
        assertEquals("Rs." + item.getPrice() + "/-", text(content, R.id.call_charges));
        assertEquals(item.getCode(), text(content, R.id.call_code));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.rectanguler_container)).getChildCount());

        String[] callPermission = {Manifest.permission.CALL_PHONE};
        // With the permission denied, Activate must request CALL_PHONE, and the next recorded
        // start must not be a call intent.
        shadowOf(screen.getApplication()).denyPermissions(callPermission);
        screen.findViewById(R.id.bt_activate).performClick();
        assertNotEquals(Intent.ACTION_CALL, shadowOf(screen).getNextStartedActivity().getAction());
        assertArrayEquals(callPermission, shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        // Once granted, the same button must start ACTION_CALL with a tel: URI carrying the item's
        // code.
        shadowOf(screen.getApplication()).grantPermissions(callPermission);
        screen.findViewById(R.id.bt_activate).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(tel, call.getData().toString());
    }

    @Test
    public void callListOpensAPackageAndDialsItsCode() {
        // A '#' in a code appears as %23 in the URI string, so a code such as *747# is expected as
        // tel:*747%23.
        rowOpensItsDetailScreenThatDials(0, CallDetailActivity.class, "Call", "tel:*747%23");
    }

    @Test
    public void internetListOpensAPackageAndDialsItsCode() {
        rowOpensItsDetailScreenThatDials(1, GDetailActivity.class, "3G/4G", "tel:*117*7%23");
    }

    @Test
    public void smsListOpensAPackageAndDialsItsCode() {
        rowOpensItsDetailScreenThatDials(2, SmsDetailActivity.class, "Pacakge Detail", "tel:*101*1*07%23");
    }

    @Test
    public void offersListOpensAnOfferAndDialsItsCode() {
        rowOpensItsDetailScreenThatDials(3, OfferDetailActivity.class, "Offers", "tel:*700%23");
    }

    @Test
    public void evenTapsShowALoadedInterstitialAndOpenTheScreenAfterItIsDismissed() {
        // The loop repeats the whole pattern on each of the four list pages of the same screen;
        // the row-0 check shows each page starts with an ad loaded.
        for (int page = 0; page < 4; page++) {
            ListView list = list(page);
            // Odd positions open their screen at once; the title extra identifies which row's item
            // was opened.
            assertEquals("odd row opens at once", title(list, 1), tap(list, 1).getStringExtra("title"));

            // Even position 0 with an ad loaded shows the ad and starts nothing. The
            // InterstitialAd here reports display and dismissal inside show(), so the delay counts
            // from the tap.
            assertNull("loaded ad is shown first", tap(list, 0));
            // At 499 ms nothing has opened. One more millisecond reaches the 500 ms delay, and row
            // 0's screen starts.
            ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
            assertNull(shadowOf(activity).getNextStartedActivity());
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            assertEquals(title(list, 0), shadowOf(activity).getNextStartedActivity().getStringExtra("title"));

            // show() clears the loaded flag, so even row 2 finds no ad and opens at once.
            assertEquals("no ad loaded: opens at once", title(list, 2), tap(list, 2).getStringExtra("title"));
            // The message expects a new ad to have been loaded by row 2's tap, which even row 4
            // then shows instead of opening.
            assertNull("and loads another", tap(list, 4));
            // Row 4 opens after the same 500 ms delay.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(title(list, 4), shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        }
    }

    @Test
    public void leavingJustAfterTheAdIsDismissedOpensNothing() {
        for (int page = 0; page < 4; page++) {
            // Each pass builds its own screen, so the first tap finds a freshly loaded ad.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // Replaces the field so list(page) and tap search and record on this screen.
            activity = controller.get();
            assertNull("ad shown", tap(list(page), 0));
            // Pausing, stopping and destroying while the 500 ms open is pending; the test expects
            // that open to be dropped.
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /**
     * Reads the title of the item behind a row, for comparison with the title extra of the screen
     * that opened.
     */
    private static String title(ListView list, int position) {
        return ((CallDataProvider) list.getItemAtPosition(position)).getTitle();
    }

    @Test
    public void listHeightIsItsRowsPlusOneDividerBetweenEachPair() {
        // A bare list with three fixed rows and 2 px dividers tests the height rule apart from
        // real data.
        ListView list = new ListView(activity);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        list.setDividerHeight(2);
        list.setAdapter(new ArrayAdapter<String>(activity, 0, Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(getContext());
                // The minimum height makes each row measure 100 px.
                row.setMinimumHeight(100);
                return row;
            }
        });
        // Each of the five fragments has its own static copy of the helper, and all five must give
        // the same result.
        List<Consumer<ListView>> justifiers = Arrays.asList(CallFragment::justifyListViewHeightBasedOnChildren,
                GFragment::justifyListViewHeightBasedOnChildren, SMSFragment::justifyListViewHeightBasedOnChildren,
                OffersFragment::justifyListViewHeightBasedOnChildren, ImpCodesFragment::justifyListViewHeightBasedOnChildren);
        for (Consumer<ListView> justify : justifiers) {
            // Reset before each pass so one helper's result cannot make the next pass succeed.
            list.getLayoutParams().height = 0;
            justify.accept(list);
            // 3 rows × 100 + 2 dividers × 2 = 304. Dividers sit only between neighbours, so n rows
            // have n − 1 dividers.
            assertEquals(3 * 100 + 2 * 2, list.getLayoutParams().height);
        }
    }
}
