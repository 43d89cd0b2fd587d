/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex;

import com.galribex.ad.SuizongAdapter;

import java.util.HashMap;

/** Maps a ration type to the adapter class that serves it. */
public final class AdapterRegistry {
	public static final int SUIZONG = 1;
	private static final AdapterRegistry instance = new AdapterRegistry();
	private final HashMap<Integer, Class> adapters = new HashMap<Integer, Class>();

	private AdapterRegistry() {
		adapters.put(SUIZONG, SuizongAdapter.class);
	}

	public static AdapterRegistry getInstance() {
		return instance;
	}

	public Class getAdapterClass(Integer type) {
		return adapters.get(type);
	}
}
