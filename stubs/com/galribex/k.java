/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex;

/** The SDK's settings for the bars made after them. */
public final class k {
	static boolean closable;

	private k() {
	}

	public static void a(p option) {
		closable = option == p.CANCLOSED;
	}
}
