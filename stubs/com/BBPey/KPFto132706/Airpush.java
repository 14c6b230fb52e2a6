package com.BBPey.KPFto132706;

import android.content.Context;

/**
 * Stand-in for the Airpush ad SDK, so that the app builds and runs without it. Every call shows
 * nothing.
 */
public class Airpush {

	public Airpush(Context context) {
	}

	public void startSmartWallAd() {
	}

	public void startDialogAd() {
	}

	public void startAppWall() {
	}

	public void startLandingPageAd() {
	}

	public void startPushNotification(boolean test) {
	}

	public void startIconAd() {
	}
}
