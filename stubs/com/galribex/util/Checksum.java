/* Stand-in for the ad SDK, which no registry serves: only what this app calls. */
package com.galribex.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a text, as 32 lower-case hex digits. */
public final class Checksum {
	private Checksum() {
	}

	public static String compute(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
