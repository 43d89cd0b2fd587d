/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex.util;

import android.content.Context;

import com.galribex.AdView;

/** Records a bar's requests, successes and failures in the log; it sends nothing. */
public final class AdTracker {
	private static AdTracker instance;
	private final String packageName;

	private AdTracker(Context context) {
		packageName = context.getPackageName();
	}

	public static synchronized AdTracker getInstance(Context context) {
		if (instance == null) {
			instance = new AdTracker(context);
		}
		return instance;
	}

	public void track(AdView adView, int type, String event) {
		AdLog.log("track " + packageName + " type=" + type + " " + event);
	}
}
