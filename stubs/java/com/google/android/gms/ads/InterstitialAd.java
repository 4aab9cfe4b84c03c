/*
 * Stand-in for the ads SDK's InterstitialAd (the ads SDK is not served here): no network. loadAd
 * makes an ad ready on the main thread's next turn; show uses it up and closes at once through the
 * listener's onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			public void run() {
				loaded = true;
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		// Closes at once here; the SDK waits for the user to close it.
		if (listener != null)
			listener.onAdClosed();
	}
}
