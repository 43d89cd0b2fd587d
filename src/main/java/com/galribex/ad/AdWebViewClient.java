/*
 * Holds its owning adapter and a current URL string that starts empty rather than null.
 */
package com.galribex.ad;

import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {
	final SuizongAdapter owner;
	String currentUrl;

	AdWebViewClient(SuizongAdapter adapter) {
		super();
		this.currentUrl = "";
		this.owner = adapter;
	}
}
