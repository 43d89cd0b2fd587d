/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex;

/** Options of the ad bar, set through k.a. */
public enum p {
	/** The bar shows a close control. */
	CANCLOSED
}
