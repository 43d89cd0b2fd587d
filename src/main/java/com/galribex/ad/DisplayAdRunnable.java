package com.galribex.ad;

import com.galribex.util.AdLog;

/**
 * Posted on the AdView handler only after a successful fetch.
 */
final class DisplayAdRunnable implements Runnable {

	/** The adapter. */
	private SuizongAdapter adapter;

	/**
	 * Instantiates a new display ad runnable.
	 * 
	 * @param adapter
	 *            the adapter
	 */
	public DisplayAdRunnable(SuizongAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		AdLog.debug("DisplaySuizongADRunnable");
		adapter.displayAd();
	}
}
