/*
 * Shows an animated splash screen for three seconds, then opens MainActivity and finishes itself.
 * onCreate starts three animations on the layout, logo and text, then starts a CountDownTimer. The
 * timer is cancelled in onStop and started again in onRestart, so the three seconds count only
 * while the screen is visible.
 */
package com.dalsaro.jazz.packages;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Splash extends AppCompatActivity {

    CountDownTimer mCountdownTimer;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        // Asks the window for a 32-bit RGBA surface once the activity is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        StartAnimations();

        counter();

    }


    private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // Calling reset and then clearAnimation makes each view start its animation from the
        // beginning, even if an animation was already attached.
        anim.reset();
        LinearLayout l = (LinearLayout) findViewById(R.id.lin_lay);
        l.clearAnimation();
        l.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(this, R.anim.translate);
        anim.reset();
        ImageView iv = (ImageView) findViewById(R.id.logo);
        iv.clearAnimation();
        iv.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(this, R.anim.translate1);
        anim.reset();
        TextView tv = (TextView) findViewById(R.id.tt);
        tv.clearAnimation();
        tv.startAnimation(anim);

    }

    private void counter() {

        // Runs for 3000 ms in total with 1000 ms ticks; only onFinish acts, and the ticks do
        // nothing.
        mCountdownTimer = new CountDownTimer(3000, 1000) {



            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Intent i = new Intent(Splash.this, MainActivity.class);
                // Finishing after startActivity removes the splash from the back stack, so
                // pressing Back from MainActivity does not return here.
                startActivity(i);

                // close this activity
                finish();
            }
        };
        mCountdownTimer.start();

    }

    // Leaving the screen stops the timer, so the main screen opens only once the user is back.
    @Override
    protected void onStop() {
        super.onStop();
        mCountdownTimer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // start() counts the full 3000 ms again, not the time that was left when the screen was
        // stopped.
        mCountdownTimer.start();
    }
}
