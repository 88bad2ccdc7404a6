/*
 * Pins the splash screen's behaviour: logo and app name shown, nothing started before the timer
 * ends, then MainActivity opened and the splash finishing. The second test ties the timer to the
 * screen being in front. While paused and stopped, nothing opens even after ten seconds. After the
 * screen comes back, the full delay runs again and MainActivity opens 3 s after resume.
 */
package com.dalsaro.jazz.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsLogoAndNameThenOpensMainScreenAfterItsTimer() {
        // Read before setup, so the wait below is measured from the moment opening began.
        long opened = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        assertNotNull(((ImageView) splash.findViewById(R.id.logo)).getDrawable());
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.tt)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Opening runs the entry animations, which already move the clock on.
        ShadowLooper.idleMainLooper(opened + 2900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        // At 2.9 s from opening, nothing has started and the splash is not finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 200 ms more, 3.1 s in all, passes the timer.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingBeforeTheTimerEndsOpensNothingUntilTheUserIsBack() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        controller.pause().stop();
        // Ten seconds in the background is far past the delay, yet nothing may open.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        controller.restart().resume();
        // 2.9 s after resume is still too early. 100 ms more, exactly 3 s, opens the main screen,
        // so the countdown starts again on resume.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
