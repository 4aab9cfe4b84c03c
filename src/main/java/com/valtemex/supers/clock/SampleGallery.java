/*
 * Shows a horizontal gallery of five theme images. When one is tapped, it saves that image's
 * drawable id to the "Pref_saved" preferences and returns to Store. The adapter builds a fresh
 * ImageView for each position, sized by the screen width read in onCreate. The adapter's
 * constructor stores the context that the click listener later uses to open preferences, so the
 * adapter must be set before any tap can arrive.
 */
package com.valtemex.supers.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class SampleGallery extends Activity {
	// Icon Gallery Variables
	public static int picid;
	/**
	 * Static, so the last chosen id outlives this activity instance and stays readable through
	 * getpic.
	 */
	Integer[] pics = { R.drawable.theme3, R.drawable.theme4,
			R.drawable.theme5, R.drawable.theme1, R.drawable.theme2 };
	// The preference the chosen id is saved under; GalleryView saves the picture under "pic_id".
	String prefKey = "pic_id2";
	int screenWidth;
	int screenHeight;
	SharedPreferences sharedpreference;
	SharedPreferences.Editor editpreference;

	private Context sharedContext;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery2);

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		Gallery g = findViewById(R.id.Gallery01);

		g.setAdapter(new ImageAdapter(this));

		OnItemClickListener listener = new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// position indexes pics directly because getCount returns pics.length; tapping the
				// first image stores R.drawable.theme3.
				picid = pics[position];

				// preference
				sharedpreference = sharedContext.getSharedPreferences(
						"Pref_saved", Context.MODE_PRIVATE);
				editpreference = sharedpreference.edit();
				editpreference.putInt(prefKey, picid);

				// commit writes synchronously, so the value is stored before Store is started.
				editpreference.commit();

				Intent i = new Intent(SampleGallery.this, Store.class);
				// CLEAR_TOP removes the activities above an existing Store in the task, this
				// gallery included, rather than stacking another Store on top.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

			}
		};
		g.setOnItemClickListener(listener);

	}

	public int getpic() {
		return picid;
	}

	public class ImageAdapter extends BaseAdapter {
		int imageBackground;
		// Keep the given context for creating the item views
		public ImageAdapter(Context c) {
			sharedContext = c;
			// Reads the gallery item background from the theme styleable, falling back to 1 when
			// the attribute is unset; the TypedArray is recycled once read.
			TypedArray ta = obtainStyledAttributes(R.styleable.Gallery1);
			imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
			ta.recycle();
		}

		public int getCount() {
			return pics.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView iv = new ImageView(sharedContext);
			iv.setImageResource(pics[position]);
			iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// Width tiers: under 250 gives 200 by 260, and 251 to 329 gives 280 by 440. Anything
			// else, including exactly 250, gives 440 by 740, so a 320-wide screen lands in the
			// middle tier.
			if (screenWidth < 250)
				iv.setLayoutParams(new Gallery.LayoutParams(200, 260));
			else if (screenWidth > 250 && screenWidth < 330)
				iv.setLayoutParams(new Gallery.LayoutParams(280, 440));
			else
				iv.setLayoutParams(new Gallery.LayoutParams(440, 740));

			iv.setBackgroundResource(imageBackground);
			return iv;
		}
	}
}
