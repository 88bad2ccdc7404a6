/*
 * Shows one bundle's details, passed as Intent extras from SMSFragment, with a banner and a
 * rectangle ad, and dials the bundle's USSD code when the activate button is tapped. onCreate sets
 * up the toolbar, loads both ads, fills the text views from the extras and wires up the button;
 * onDestroy releases both ads.
 */
package com.dalsaro.jazz.packages.SMS;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaro.jazz.packages.MainActivity;
import com.dalsaro.jazz.packages.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class SmsDetailActivity extends AppCompatActivity {
    MainActivity mMainActivity;

    private AdView adView;
    private AdView adView_rectanguler;

    private InterstitialAd interstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_tel);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This resolves to the String overload below, which writes to the support action bar, so
        // it must follow setSupportActionBar.
        setTitle("Pacakge Detail");
        // Banner Facebook
        adView = new AdView(this, this.getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        // Rectanguler Facebook
        adView_rectanguler = new AdView(this, this.getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout rectanguler_container = (LinearLayout) findViewById(R.id.rectanguler_container);
        rectanguler_container.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // Extras are read under the keys SMSFragment writes; a missing one comes back as null.
        String title=getIntent().getStringExtra("title");
        String detail=getIntent().getStringExtra("detail");
        String validity=getIntent().getStringExtra("validity");
        String volume=getIntent().getStringExtra("volume");
        String charges=getIntent().getStringExtra("charges");
        // Declared final so the click listener below can capture it.
        final String code =getIntent().getStringExtra("code");

        ((TextView) findViewById(R.id.call_title)).setText(title);
        ((TextView) findViewById(R.id.call_detail)).setText(detail);
        ((TextView) findViewById(R.id.call_validity)).setText(validity);
        ((TextView) findViewById(R.id.call_volume)).setText(volume);
        ((TextView) findViewById(R.id.call_charges)).setText("Rs."+charges+"/-");
        ((TextView) findViewById(R.id.call_code)).setText(code);



        findViewById(R.id.bt_activate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call permission comes with the install before Android 6, so it is asked for only later.
                if (checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // The call is not placed on this tap; once the permission is granted, a later
                    // tap reaches the dial below.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }

                // A raw # in a tel: URI would start a fragment and be cut off, so it is escaped:
                // Uri.encode leaves * unchanged and turns # into %23, so *106*1# becomes
                // *106*1%23.
                String ussdCode = code.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));

                // ACTION_CALL dials right away and needs the CALL_PHONE permission; without it
                // startActivity throws a SecurityException, so it is asked for above.
                Intent call = new Intent(Intent.ACTION_CALL);
                call.setData(Uri.parse("tel:" + ussdCode));
                startActivity(call);
            }
        });


    }

    /**
     * Activity already has setTitle(CharSequence); this overload takes a String, so String calls
     * such as the one in onCreate come here and set the toolbar's title.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);

    }

    @Override
    protected void onDestroy() {
        // Both banners are made in onCreate, so they are released here before the activity goes
        // away.
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroy();
    }
}
