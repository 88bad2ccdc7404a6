/*
 * Shows one call package passed in through Intent extras and places its USSD code as a phone call
 * when the activate button is tapped. Two banner ads are created in code, added to containers from
 * the layout and loaded in onCreate, then released in onDestroy. The six string extras read here
 * are the ones CallFragment puts when a row is tapped, under the same keys.
 */
package com.dalsaro.jazz.packages.Call;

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

public class CallDetailActivity extends AppCompatActivity
{
    private InterstitialAd interstitialAd;
    private AdView adView;
    private AdView adView_rectanguler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_tel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must become the action bar before setTitle below, because the overridden
        // setTitle writes to getSupportActionBar().
        setSupportActionBar(toolbar);

        setTitle("Call");

        // The placement id comes from string resources, and CallFragment uses the same banner and
        // rectangle ids.
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        LinearLayout adContainer_rectanguler = (LinearLayout) findViewById(R.id.rectanguler_container);

        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        String title=getIntent().getStringExtra("title");
        String Detail=getIntent().getStringExtra("detail");
        final String validity=getIntent().getStringExtra("validity");
        final String Volume=getIntent().getStringExtra("volume");
        String Price=getIntent().getStringExtra("charges");
        // The code is final because the click listener below reads it after onCreate has returned.
        final String code=getIntent().getStringExtra("code");

        ((TextView)this.findViewById(R.id.call_title)).setText(title);
        ((TextView)this.findViewById(R.id.call_detail)).setText(Detail);
        ((TextView)this.findViewById(R.id.call_validity)).setText(validity);
        ((TextView)this.findViewById(R.id.call_volume)).setText(Volume);
        ((TextView)this.findViewById(R.id.call_charges)).setText("Rs." + Price + "/-");
        ((TextView)this.findViewById(R.id.call_code)).setText(code);

        Button activate=(Button) this.findViewById(R.id.bt_activate);

        // ACTION_CALL dials immediately without user confirmation, so the app must hold the
        // CALL_PHONE permission or startActivity throws; without it the user is asked for it.
        activate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // The call permission comes with the install before Android 6, so it is asked for only later.
                if (checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // This tap ends without dialing, so the call is placed only on a tap made
                    // while the permission is already held.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                // The code goes into a tel: URI, where a raw '#' would start a fragment and cut
                // off the rest of the number, so '#' is percent-encoded. For example, "*211#" is
                // dialed as "*211%23".
                String   ussdCode = code.replace("*", Uri.encode("*"));
                ussdCode = ussdCode.replace("#", Uri.encode("#"));

                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + ussdCode));
                startActivity(intent);
            }
        });

    }

    /**
     * Overrides Activity.setTitle so the text lands on the support action bar; it fails if called
     * before setSupportActionBar has run.
     */
    public void setTitle(String title){
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // Both banners are destroyed before the activity goes away so their loads and views are
        // released.
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroy();
    }
}
