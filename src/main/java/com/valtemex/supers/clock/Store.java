/*
 * Runs the settings screen: preferences are inflated into the "wallpapersettings" file, and the
 * picture, style and color entries lead to GalleryView, SampleGallery and a color picker. Color is
 * saved in the "ColorName" file and the background index in the "bestClock" file, and both are
 * also kept in static fields. A banner and an interstitial are loaded when the screen is created,
 * and the close listener reloads the interstitial. The preference change listener registered in
 * onCreate is removed in onDestroy.
 */
package com.valtemex.supers.clock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Store extends PreferenceActivity implements
		OnSharedPreferenceChangeListener {
	/**
	 * Public and static, so the background last set through onActivityResult is readable without
	 * an instance of this activity.
	 */
	public static int background = 1;
	public static int color = Color.WHITE;
	static String style = "0";
	String PREF_NAME = "bestClock";
	String BACKGROUND_NAME = "current_background";
	Activity context;

	/**
	 * Reads the "density" string from the default preferences file, not from "wallpapersettings",
	 * and maps each of "0" to "4" to the matching int. A missing key reads as "1" and returns 1;
	 * any other text, such as "7", matches no branch and returns 0.
	 */
	public static int getMode(Context context) {
		SharedPreferences mPrefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		String sMode = mPrefs.getString("density", "1");
		Log.i("check", sMode);
		// The density should be 1 by default.
		int density = 0;

		if (sMode.contentEquals("0")) {
			density = 0;
		} else if (sMode.contentEquals("1")) {
			density = 1;
		} else if (sMode.contentEquals("2")) {
			density = 2;
		} else if (sMode.contentEquals("3")) {
			density = 3;
		} else if (sMode.contentEquals("4")) {
			density = 4;
		}

		return density;
	}

	private InterstitialAd interstitial;
	private final String INTERESTIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Only shows an ad that is already loaded and never starts a load itself. Loading is left to
	 * admobInterestialAds and the close listener, so a call made before the first load completes
	 * does nothing.
	 */
	public void showOrLoadInterstital() {
		try {

			runOnUiThread(new Runnable() {
				public void run() {

					if (interstitial.isLoaded()) {
						interstitial.show();
					}

				}
			});
		} catch (Exception e) {

		}
	}

	/**
	 * Relies on the pref_ad layout holding the banner view, which is why onCreate sets that layout
	 * before calling this.
	 */
	private void admobInterestialAds() {

		AdView adView = this.findViewById(R.id.adView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Create the interstitial
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.INTERESTIAL_AD_UNIT_ID));

		// Create ad listener
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Begin loading your interstitial.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
		// Begin loading your interstitial
		AdRequest interstitialadRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialadRequest);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Naming the file before addPreferencesFromResource makes the inflated preferences read
		// and write "wallpapersettings" instead of the default preferences file.
		getPreferenceManager().setSharedPreferencesName("wallpapersettings");
		addPreferencesFromResource(R.xml.store);
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		setContentView(R.layout.pref_ad);
		context = this;
		admobInterestialAds();

		Preference imagePreference = findPreference("picture");

		showOrLoadInterstital();
		imagePreference
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference arg0) {
						Intent intent = new Intent(Store.this,
								GalleryView.class);
						startActivity(intent);
						showOrLoadInterstital();
						return true;
					}
				});

		Preference stylePreference = findPreference("style");
		stylePreference
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference arg0) {
						Intent intent = new Intent(Store.this,
								SampleGallery.class);
						startActivity(intent);
						showOrLoadInterstital();
						return true;
					}
				});

		Preference colorPreference = findPreference("color");
		colorPreference
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference arg0) {
						// The picker opens on the saved color, which is white if none has been
						// saved.
						final ColorPickerDialog d = new ColorPickerDialog(
								context, getColor());
						d.setAlphaSliderVisible(true);

						d.setButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Ok copies the picked color into the static field and saves it;
								// Cancel leaves both unchanged.
								color = d.getColor();
								setColor(color);
							}
						});
						d.setButton2("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						d.show();

						return true;
					}
				});

	}

	public int getColor() {
		return this.getSharedPreferences("ColorName", Context.MODE_PRIVATE)
				.getInt("ColorValue", Color.WHITE);
	}

	void setColor(int color) {
		SharedPreferences settings = getSharedPreferences("ColorName", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("ColorValue", color);
		editor.commit();
		Toast.makeText(getApplicationContext(), "color save", Toast.LENGTH_SHORT).show();
	}


	/**
	 * Returns 0 while context is still null, that is before onCreate has run, and also when
	 * nothing has been saved.
	 */
	public int getBackground() {
		int background = 0;
		if (context != null) {
			SharedPreferences settings = context.getSharedPreferences(
					PREF_NAME, Context.MODE_PRIVATE);
			background = settings.getInt(BACKGROUND_NAME, 0);
		}
		return background;
	}

	void setBackground(int background) {
		SharedPreferences settings = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(BACKGROUND_NAME, background);
		editor.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only a RESULT_OK result updates the static background and the saved value; an absent
		// "currentBackground" extra reads as 0.
		Bundle bundle = data.getExtras();
		if (resultCode == RESULT_OK) {
			background = bundle.getInt("currentBackground");
			setBackground(background);
		}
	}

	@Override
	public void onBackPressed() {
		showOrLoadInterstital();
		finish();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Removes the listener added in onCreate so the preferences no longer refer to this
		// destroyed activity.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	// Implements SharedPreferences.OnSharedPreferenceChangeListener
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}
}
