/*
 * Stand-in for the ads SDK's banner (the ads SDK is not served here): no network; once loadAd is
 * called it draws a plain bar with the word "Ad".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean loaded;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		// No network here; the SDK fetches an ad and needs a size and unit id first.
		loaded = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!loaded)
			return;
		canvas.drawColor(Color.DKGRAY);
		paint.setColor(Color.WHITE);
		paint.setTextSize(getHeight() / 2f);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.67f, paint);
	}
}
