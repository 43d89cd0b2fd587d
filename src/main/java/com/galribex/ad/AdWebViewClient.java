package com.galribex.ad;

import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {
	final SuizongAdapter owner;
	String currentUrl;

	private AdWebViewClient(SuizongAdapter adapter) {
		super();
		this.currentUrl = "";
		this.owner = adapter;
	}

	/**
	 * The byte argument is ignored; this only delegates to the private constructor.
	 */
	AdWebViewClient(SuizongAdapter adapter, byte b) {
		this(adapter);
	}
}
