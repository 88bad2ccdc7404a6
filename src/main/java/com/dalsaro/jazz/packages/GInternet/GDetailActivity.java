package com.dalsaro.jazz.packages.GInternet;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaro.jazz.packages.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class GDetailActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private AdView adView;
    private AdView adView_rectanguler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_tel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("3G/4G");
        // Instantiate an AdView view
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        // Instantiate an AdView view
        adView_rectanguler = new AdView(this,getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        // Find the Ad Container
        LinearLayout adContainerRectanguler = (LinearLayout) findViewById(R.id.rectanguler_container);
        // Add the ad view to your activity layout
        adContainerRectanguler.addView(adView_rectanguler);
        // Request an ad
        adView_rectanguler.loadAd();

        final String title = getIntent().getStringExtra("title");
        final String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        // These are the extra keys GFragment fills in; a missing "code" leaves it null and the
        // click handler then throws on replace.
        final String code = getIntent().getStringExtra("code");

        ((TextView)(findViewById(R.id.call_title))).setText(title);
        ((TextView)(findViewById(R.id.call_detail))).setText(detail);
        ((TextView)(findViewById(R.id.call_validity))).setText(validity);
        ((TextView)(findViewById(R.id.call_volume))).setText(volume);
        ((TextView)(findViewById(R.id.call_charges))).setText("Rs." + charges+"/-");
        ((TextView)(findViewById(R.id.call_code))).setText(code);
        Button bt = ((Button)findViewById(R.id.bt_activate));
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call permission comes with the install before Android 6, so it is asked for only later.
                if (checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                // Escape USSD characters so they survive the tel: URI
                String ussdCode = code.replace("*", Uri.encode("*"));
                ussdCode = ussdCode.replace("#", Uri.encode("#"));
                // ACTION_CALL dials at once without a confirmation screen and needs the CALL_PHONE
                // permission to be granted, which was checked above.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + ussdCode));
                startActivity(callIntent);
            }
        });
    }

    /**
     * Replaces the activity title with the action bar title, so it depends on setSupportActionBar
     * having run first; calling it earlier throws a NullPointerException.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroy();
    }
}
