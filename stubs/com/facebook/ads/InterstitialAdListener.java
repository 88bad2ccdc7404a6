/*
 * Stand-in for the ad SDK's com.facebook.ads.InterstitialAdListener: the callbacks that the app
 * overrides. Ad services are not rebuilt here.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
