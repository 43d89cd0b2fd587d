package com.galribex.ad;

import com.galribex.AdView;
import com.galribex.model.AdRation;
import com.galribex.util.AdLog;

final class FetchAdRunnable implements Runnable {

	/** The adapter. */
	private SuizongAdapter adapter;

	/** The ration. */
	private AdRation ration;

	/**
	 * Instantiates a new fetch ad runnable.
	 * 
	 * @param adapter
	 *            the adapter
	 * @param ration
	 *            the ration
	 */
	public FetchAdRunnable(SuizongAdapter adapter, AdRation ration) {
		this.adapter = adapter;
		this.ration = ration;
	}

	@Override
	public final void run() {
		AdLog.debug("FetchSuizongADRunnable");
		// If the AdView has been collected, nothing is fetched and no rollover happens.
		AdView adView = (AdView) adapter.adRef.get();
		if (adView != null) {
			adapter.fetchAd(adView, ration.key);

			// Only status "1" counts as success. Display is posted to the AdView handler, while
			// rollover runs on the thread executing this runnable.
			if (adapter.info.status.equals("1")) {
				 adView.handler.post(new
				 DisplayAdRunnable(adapter));
			} else {
				AdLog.debug("FetchSuizongAD failure");
				adView.rollover(1);
			}
		}
	}
}
