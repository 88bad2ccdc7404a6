/*
 * Stand-in for the ad SDK's com.facebook.ads.AdSize: the two sizes that the app asks for, by their
 * height in dp. Ad services are not rebuilt here.
 */
package com.facebook.ads;

/**
 * Only two sizes here; the SDK has others, such as BANNER_HEIGHT_90.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
