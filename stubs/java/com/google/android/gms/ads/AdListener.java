/*
 * Stand-in for the ads SDK's AdListener (the ads SDK is not served here): told when an ad closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only onAdClosed here; the SDK's listener has more callbacks.
	 */
	public void onAdClosed() {
	}
}
