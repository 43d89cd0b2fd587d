/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex.model;

/** One ad source of a bar: the adapter type, its id and the app's key. */
public final class AdRation {
	public final int type;
	public final String id;
	public final String key;

	public AdRation(int type, String id, String key) {
		this.type = type;
		this.id = id;
		this.key = key;
	}
}
