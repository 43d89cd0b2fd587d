package com.galribex.ad;

import android.content.Context;

import com.galribex.AdView;
import com.galribex.AdapterRegistry;
import com.galribex.model.AdRation;
import com.galribex.util.AdLog;
import com.galribex.util.AdTracker;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;

/**
 * Base for ad network adapters. The active adapter is kept in static fields, so one adapter is
 * current across the whole process, not one per AdView.
 */
public abstract class AdAdapter {
	public static int requestCount = 0;
	public static int successCount = 0;
	public static int failureCount = 0;
	public static int clickCount = 0;
	public static int loadCount = 0;
	public static int errorCount = 0;
	
	static AdAdapter currentAdapter; // "currently active" adapter. ie: the
										// adapter that is active holding a
										// valid ad
	static AdAdapter previousAdapter; // holds a reference to the the adapter
	// that will be replaced

	protected WeakReference adRef; // reference back to the AdView
	protected AdRation ration;

	// 创建广告适配器
	/**
	 * Creates the adapter.
	 * 
	 * @param adapter
	 *            the adapter
	 * @param adView
	 *            the ad view
	 * @param ration
	 *            the ration
	 * @return the ad adapter
	 */
	private static AdAdapter createAdapter(Class adapter, AdView adView, AdRation ration) {

		// Stays null when the class has no public no-argument constructor or construction throws;
		// loadAd then treats it like an unsupported type.
		AdAdapter adAdapter = null;
		try {
			adAdapter = (AdAdapter) adapter.getConstructor().newInstance();
			// Held weakly so the adapter does not keep the AdView alive; readers of adRef must
			// expect get() to return null.
			adAdapter.adRef = new WeakReference(adView);
			adAdapter.ration = ration;
		} catch (SecurityException e) {

		} catch (NoSuchMethodException e) {

		} catch (InstantiationException e) {

		} catch (IllegalAccessException e) {

		} catch (InvocationTargetException e) {

		}

		return adAdapter;
	}

	/**
	 * 广告加载
	 * 
	 * @param adView
	 *            参照广告视图类库
	 * @param ration
	 *            广告广告主
	 */
	public static void loadAd(AdView adView, AdRation ration) {
		AdAdapter adapter = null;

		// 加载新的广告 可能需要移除以前的广告
		if (currentAdapter != null) {	
			// The old adapter is stopped before the new one is created, so two adapters never run
			// at once.
			previousAdapter = currentAdapter;
			if (previousAdapter != null) {
				previousAdapter.stop();
				previousAdapter = null;
			}
		}

		Class adapterClass = AdapterRegistry.getInstance().getAdapterClass(Integer.valueOf(ration.type));
		if (adapterClass != null) 
		{
			adapter = createAdapter(adapterClass, adView, ration);

		} else 
		{
			AdLog.debug("Unsupported ration type: " + ration.type);
		}

		// Set even when null, so a click after a failed load throws from handleClick.
		currentAdapter = adapter;
		if (adapter != null) 
		{
			AdLog.debug("Valid adapter, calling handle()");
			currentAdapter.start();
			AdTracker.getInstance((Context) adView.contextRef.get()).track(adView,
					ration.type,"req");
			
		} else 
		{
			// No adapter: no trace is added and rollover gets 0, unlike reportFailure, which
			// passes 1.
			adView.scheduler.reset();
			adView.rollover(0);
		}
	}
	
	public static void reportSuccess(AdView adView,AdRation ration)
	{
		AdTracker.getInstance((Context) adView.contextRef.get()).track(adView,
				ration.type,"suc");
	}	 
	public static void reportFailure(AdView adView,AdRation ration)
	{	
	    AdTracker.getInstance((Context) adView.contextRef.get()).track(adView, ration.type, "fail");

		// Add trace

		adView.addTrace(ration.id,2);
		// Try again
		adView.rollover(1);
    
	}   

	/*
	 * 停止一个默认的广告请求,卸载广告视图 广告主可能需要重写此功能
	 */
	public void stop() {
	}


	/** Starts the adapter's ad request. */
	public abstract void start();

	public void onClick() {
	}

	/**
	 * Any Throwable, including the missing-adapter case, reaches the caller unchecked.
	 */
	public static void handleClick() {
		try {
			if (currentAdapter == null) {
				throw new Exception("On Click failed");
			}
			currentAdapter.onClick();
		} catch (Throwable exception) {
			throw sneakyThrow(exception);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
