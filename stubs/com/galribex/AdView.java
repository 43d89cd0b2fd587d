/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galribex.ad.AdAdapter;
import com.galribex.model.AdRation;
import com.galribex.util.AdLog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * The ad bar. It tries its rations in turn through AdAdapter.loadAd; the adapter fetches off the
 * main thread and shows its ad here. After k.a(p.CANCLOSED) the bar has a close control.
 */
public class AdView extends LinearLayout {
	public final WeakReference<Context> contextRef;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Scheduler scheduler = new Scheduler();
	/** Told of clicks, displays and close requests. */
	public a_2 listener;
	/** The adapter that serves this bar now, set by the adapter when it starts. */
	public AdAdapter adapter;
	private final LinkedList<AdRation> rations = new LinkedList<AdRation>();
	private View content;

	public AdView(Context context, String key) {
		super(context);
		contextRef = new WeakReference<Context>(context);
		rations.add(new AdRation(AdapterRegistry.SUIZONG, "1", key));
		if (k.closable) {
			Button close = new Button(context);
			close.setText("关闭");
			close.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					listener.c();
				}
			});
			addView(close);
		}
		rollover(0);
	}

	public final void a(a_2 listener) {
		this.listener = listener;
	}

	/** true hides the bar and stops its adapter; false keeps it. */
	public final void a(boolean close) {
		if (close) {
			setVisibility(GONE);
			if (adapter != null) {
				adapter.stop();
			}
		}
	}

	/** Loads the next ration on the main thread; with none left the bar stays empty. */
	public void rollover(final int failed) {
		handler.post(new Runnable() {
			public void run() {
				AdRation next = rations.poll();
				AdLog.debug("rollover after " + failed + " failed, next " + (next == null ? "none" : next.id));
				if (next != null) {
					AdAdapter.loadAd(AdView.this, next);
				} else {
					show(null);
				}
			}
		});
	}

	public void addTrace(String id, int kind) {
		AdLog.log("trace ration=" + id + " kind=" + kind);
	}

	/** Puts the ad's view in the bar in place of the one before. */
	public void show(View ad) {
		if (content != null) {
			removeView(content);
		}
		content = ad;
		if (ad != null) {
			addView(ad, 0);
		}
	}

	/** Runs fetches off the main thread; reset forgets the one under way. */
	public static final class Scheduler {
		private Thread fetch;

		public synchronized void run(Runnable task) {
			fetch = new Thread(task, "ad-fetch");
			fetch.setDaemon(true);
			fetch.start();
		}

		public synchronized void reset() {
			if (fetch != null) {
				fetch.interrupt();
				fetch = null;
			}
		}
	}
}
