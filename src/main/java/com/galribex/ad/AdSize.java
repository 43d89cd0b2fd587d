/*
 * Picks one of three banner sizes, stored as width and height strings, from the screen width
 * passed in; the two getters return the chosen pair.
 */
package com.galribex.ad;

final class AdSize {
	private String adWidth;
	private String adHeight;
	private int screenWidth;

	public AdSize(int screenWidth) {
		this.adWidth = "320";
		this.adHeight = "48";
		this.screenWidth = screenWidth;
		// Widths up to 480 keep 320x48, 481 to 727 give 468x60, and 728 or more give 728x90; for
		// example, 600 yields 468x60.
		if (this.screenWidth <= 480) {
			this.adWidth = "320";
			this.adHeight = "48";
		} else if (this.screenWidth < 728) {
			this.adWidth = "468";
			this.adHeight = "60";
		} else if (this.screenWidth >= 728) {
			this.adWidth = "728";
			this.adHeight = "90";
		}
	}

	public final String getAdWidth() {
		return this.adWidth;
	}

	public final String getAdHeight() {
		return this.adHeight;
	}
}
