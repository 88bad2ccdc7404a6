/*
 * Stand-in for the ad SDK's com.google.android.gms.ads.AdRequest, which the app only names as a
 * field type. Ad services are not rebuilt here.
 */
package com.google.android.gms.ads;

/**
 * Empty, with no Builder, unlike the real AdRequest.
 */
public class AdRequest {
}
