/*
 * Sends a click report off the calling thread. It gathers ad, app and device fields from the
 * adapter into a map, signs the map, adds two check values and hands the map to the adapter's
 * sender.
 */
package com.galribex.ad;

import com.galribex.util.AdLog;
import com.galribex.util.Checksum;
import java.util.HashMap;

final class ClickReportThread extends Thread {
	final SuizongAdapter owner;

	ClickReportThread(SuizongAdapter adapter) {
		super();
		owner = adapter;
	}

	@Override
	public final void run() {
		AdLog.log("click");
		HashMap hashMap = new HashMap();
		hashMap.put("adid", owner.adInfo.adId);
		hashMap.put("updatetime", owner.adInfo.updateTime);
		hashMap.put("sid", owner.adInfo.sid);
		hashMap.put("appkey", owner.config.appKey);
		hashMap.put("uuid", owner.uuid);
		hashMap.put("client", "2");
		hashMap.put("ip", SuizongAdapter.ip);
		// The map is signed before pcheck and icheck are added, so neither check value is part of
		// the signed fields.
		String signature = SuizongAdapter.sign(hashMap);
		hashMap.put("pcheck", signature);
		hashMap.put("icheck",
				Checksum.compute(signature + owner.checkKey));
		owner.sendReport(hashMap, "click");
	}
}
