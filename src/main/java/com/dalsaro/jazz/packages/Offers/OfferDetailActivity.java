package com.dalsaro.jazz.packages.Offers;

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

/**
 * Shows one offer passed in by intent extras and dials its USSD code when the activate button is
 * pressed.
 */
public class OfferDetailActivity extends AppCompatActivity {
    private AdView adView;
    private AdView adView_rectanguler;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_tel);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Offers");

        // Instantiate an AdView view
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        // Find the Ad Container
        LinearLayout adContainer2 = (LinearLayout) findViewById(R.id.rectanguler_container);
        // Add the ad view to your activity layout
        adContainer2.addView(adView_rectanguler);
        // Request an ad
        adView_rectanguler.loadAd();


        // All values come from extras put by the list screen; a missing extra yields null.
        String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");

        TextView mTitle = (TextView) findViewById(R.id.call_title);
        TextView mDetail = (TextView) findViewById(R.id.call_detail);
        TextView mValidity = (TextView) findViewById(R.id.call_validity);
        TextView mVolume = (TextView) findViewById(R.id.call_volume);
        TextView mCharges = (TextView) findViewById(R.id.call_charges);
        final TextView mCode = (TextView) findViewById(R.id.call_code);

        mTitle.setText(title);
        mDetail.setText(detail);
        mValidity.setText(validity);
        mVolume.setText(volume);
        // The prefix and suffix are always added, so a missing charge still shows as "Rs.null/-".
        mCharges.setText("Rs." + charges + "/-");
        mCode.setText(code);

        Button button = (Button) findViewById(R.id.bt_activate);
        button.setOnClickListener(new View.OnClickListener()
        {
            // Uses ACTION_CALL, which places the call directly and so needs the call permission at
            // run time; without it the user is asked for it.
            public void onClick(View v)
            {
                // The call permission comes with the install before Android 6, so it is asked for only later.
                if (checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                // Encode the USSD characters so the dialer keeps them
                String afterStar = code.replace("*", Uri.encode("*"));
                // In a tel URI an unescaped '#' would start a fragment and cut off the code;
                // encoding it as %23 keeps the full code, for example "*444#" becomes "%2A444%23".
                String afterHash = afterStar.replace("#", Uri.encode("#"));


                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + afterHash));
                startActivity(intent);

            }
        });

    }


    /**
     * Relies on setSupportActionBar having run first; without a toolbar the action bar here is
     * null.
     */
    public void setTitle(String title)
    {
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroy();
    }
}
