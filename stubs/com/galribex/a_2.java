/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex;

/**
 * The screen's ad bar listener: a() a click on the ad, b() an ad shown, c() the user asking to
 * close the bar.
 */
public interface a_2 {
	void a();

	void b();

	void c();
}
