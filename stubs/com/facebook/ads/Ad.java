/*
 * Stand-in for the ad SDK's com.facebook.ads.Ad: ad services are not rebuilt here.
 */
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares methods such as destroy().
 */
public interface Ad {
}
