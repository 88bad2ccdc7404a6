/*
 * Stand-in for the ad SDK's com.facebook.ads.AdError: ad services are not rebuilt here.
 */
package com.facebook.ads;

/**
 * Empty here; the SDK's AdError carries a code and a message.
 */
public class AdError {
}
