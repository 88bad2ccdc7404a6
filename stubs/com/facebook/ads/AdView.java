/*
 * Stand-in for the ad SDK's com.facebook.ads.AdView: no network and no ads. Once loadAd() runs it
 * shows as a plain solid block of its size's height, so the slot is seen, until destroy().
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final AdSize size;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
        setBackgroundColor(0xFFB0BEC5);
    }

    /**
     * No request is made: the slot simply takes its height, whereas the SDK fetches an ad.
     */
    public void loadAd() {
        loaded = true;
        requestLayout();
    }

    public void destroy() {
        loaded = false;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                loaded ? Math.round(size.getHeight() * density) : 0);
    }
}
