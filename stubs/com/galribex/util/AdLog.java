/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex.util;

import android.util.Log;

/** The SDK's log, under the tag "AdLog". */
public final class AdLog {
	public static final String TAG = "AdLog";

	private AdLog() {
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void log(String message) {
		Log.i(TAG, message);
	}
}
