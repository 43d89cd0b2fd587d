/*
 * Sends an impression report off the calling thread, building, signing and checking the map in the
 * same order as the click report.
 */
package com.galribex.ad;

import com.galribex.util.Checksum;
import java.util.HashMap;

final class ImpressionReportThread extends Thread {

	final SuizongAdapter owner;

	ImpressionReportThread(SuizongAdapter adapter) {
		super();
		owner = adapter;
	}

	@Override
	public final void run() {
		HashMap hashMap = new HashMap();
		hashMap.put("adid", owner.adInfo.adId);
		hashMap.put("updatetime", owner.adInfo.updateTime);
		hashMap.put("sid", owner.adInfo.sid);
		hashMap.put("appkey", owner.config.appKey);
		hashMap.put("uuid", owner.uuid);
		hashMap.put("client", "2");
		hashMap.put("ip", SuizongAdapter.ip);
		String signature = SuizongAdapter.sign(hashMap);
		hashMap.put("pcheck", signature);
		// icheck is computed from the signature joined with the adapter's check key.
		hashMap.put("icheck",
				Checksum.compute(signature + owner.checkKey));
		// The map goes out under the label imps, where the click report uses click.
		owner.sendReport(hashMap, "imps");
	}
}
