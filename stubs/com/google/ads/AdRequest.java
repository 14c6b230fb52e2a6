package com.google.ads;

/**
 * Stand-in for the ad SDK's ad request, so that the app builds and runs without the SDK. It
 * carries nothing.
 */
public class AdRequest {
}
