/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex.ad;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galribex.AdView;
import com.galribex.util.AdLog;
import com.galribex.util.Checksum;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The one ad network of the stand-in. It contacts no server: a non-empty key fetches a
 * placeholder ad, an empty one fails, and reports are logged instead of sent.
 */
public final class SuizongAdapter extends AdAdapter {
	static final String ip = "";
	private static final String PLACEHOLDER =
			"<html><body style=\"margin:0;background:#37474f;color:#ffffff;text-align:center\">广告</body></html>";

	/** The last fetch. */
	AdInfo info = new AdInfo();
	/** The ad on show. */
	AdInfo adInfo = info;
	Config config;
	final String uuid = UUID.randomUUID().toString();
	String checkKey;
	private volatile boolean stopped;

	@Override
	public void start() {
		AdView adView = (AdView) adRef.get();
		config = new Config(ration.key);
		checkKey = ration.key;
		adView.adapter = this;
		adView.scheduler.run(new FetchAdRunnable(this, ration));
	}

	void fetchAd(AdView adView, String key) {
		AdInfo fetched = new AdInfo();
		if (key != null && key.length() > 0) {
			fetched.status = "1";
			fetched.adId = ration.id;
			fetched.updateTime = String.valueOf(System.currentTimeMillis());
			fetched.sid = uuid;
		}
		info = fetched;
	}

	void displayAd() {
		AdView adView = (AdView) adRef.get();
		if (adView == null || stopped) {
			return;
		}
		adInfo = info;
		Context context = adView.getContext();
		float density = context.getResources().getDisplayMetrics().density;
		AdSize size = new AdSize((int) (context.getResources().getDisplayMetrics().widthPixels / density));
		WebView webView = new WebView(context);
		webView.setWebViewClient(new AdWebViewClient(this));
		// Weighted, so it gives way to the close control.
		webView.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (Integer.parseInt(size.getAdWidth()) * density),
				(int) (Integer.parseInt(size.getAdHeight()) * density), 1f));
		webView.setBackgroundColor(0xff37474f);
		webView.loadDataWithBaseURL(null, PLACEHOLDER, "text/html", "utf-8", null);
		webView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AdAdapter.handleClick();
			}
		});
		adView.show(webView);
		reportSuccess(adView, ration);
		new ImpressionReportThread(this).start();
		adView.listener.b();
	}

	@Override
	public void onClick() {
		new ClickReportThread(this).start();
		AdView adView = (AdView) adRef.get();
		if (adView != null) {
			adView.listener.a();
		}
	}

	@Override
	public void stop() {
		stopped = true;
		AdView adView = (AdView) adRef.get();
		if (adView != null) {
			adView.scheduler.reset();
		}
	}

	/** MD5 of the params in key order, as key=value joined by &. */
	static String sign(HashMap params) {
		StringBuilder text = new StringBuilder();
		for (Object entry : new TreeMap(params).entrySet()) {
			Map.Entry e = (Map.Entry) entry;
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(e.getKey()).append('=').append(e.getValue());
		}
		return Checksum.compute(text.toString());
	}

	void sendReport(HashMap params, String kind) {
		AdLog.log("report " + kind + " " + new TreeMap(params));
	}

	static final class AdInfo {
		String status = "0";
		String adId;
		String updateTime;
		String sid;
	}

	static final class Config {
		final String appKey;

		Config(String appKey) {
			this.appKey = appKey;
		}
	}
}
