/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex;

import android.content.Context;

/** The ad bar as the screens name it; AdView holds its logic. */
public final class b_2 extends AdView {
	public b_2(Context context, String key) {
		super(context, key);
	}
}
