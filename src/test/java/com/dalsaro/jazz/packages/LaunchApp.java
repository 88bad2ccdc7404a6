/*
 * Runs a cold start under Robolectric and prints what the user would see, without asserting it.
 * The first activity comes from the package's launcher intent, so it follows the manifest rather
 * than a class named here. After the splash delay, the intent that screen started is read back and
 * used to build the next activity. The class, bar title, page titles and each row of a package
 * list are then printed.
 */
package com.dalsaro.jazz.packages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: opens the app as the phone's launcher does, lets Splash's timer run out, opens the
 * screen that Splash asks for and prints what it shows. Run it with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(first, launch).setup();
        // 3.5 s outlasts the splash timer, which SplashTest places between 2.9 and 3 s, so the
        // next activity has been started by then.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);

        // Takes the first recorded activity start off the queue; if nothing was started, the next
        // line fails.
        Intent next = shadowOf(context).getNextStartedActivity();
        Class<? extends Activity> main = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(main, next).setup().get();
        // Runs the tasks the new screen posted to the main looper before its views are read.
        ShadowLooper.idleMainLooper();

        System.out.println("Screen: " + main.getSimpleName());
        System.out.println("Bar: " + screen.getActionBar().getTitle());
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        StringBuilder titles = new StringBuilder("Pages:");
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(" | ").append(pager.getAdapter().getPageTitle(i));
        }
        System.out.println(titles);
        // Takes the first view with id gridViewCall found under the pager.
        ListView list = (ListView) pager.findViewById(R.id.gridViewCall);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build each row afresh, so every row prints even
            // if the list has not laid it out.
            View row = adapter.getView(i, null, list);
            System.out.println("  " + text(row, R.id.pkg_title) + " | " + text(row, R.id.price) + " | " + text(row, R.id.volume));
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
