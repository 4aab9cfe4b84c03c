/*
 * Runs the app's start screen: it loads a banner and an interstitial ad when created, wires four
 * buttons to one click handler, and asks for confirmation before leaving. Share and rate hand off
 * to UtilityStore, the wallpaper button calls UtilityStore.setWallpaper, and the settings button
 * opens Store. The wallpaper and settings paths, like the back key, also try the interstitial. The
 * interstitial field is created in admobInterestialAds, so onCreate must run that before any path
 * reaches showOrLoadInterstital.
 */
package com.valtemex.supers.clock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class Launcher extends AppCompatActivity implements View.OnClickListener {

	static final String PUBLISHER_NAME = "Examplesoft";

	Activity ctx;

	private InterstitialAd interstitial;
	private final String INTERESTIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Shows the interstitial when one is ready; otherwise it only starts a new load. A call made
	 * before loading finishes shows nothing, and a later call can then show the ad. The work is
	 * posted with runOnUiThread so it runs on the main thread whichever thread calls this.
	 */
	public void showOrLoadInterstital() {
		try {

			runOnUiThread(new Runnable() {
				public void run() {

					if (interstitial.isLoaded()) {
						interstitial.show();
					} else {
						AdRequest adRequest = new AdRequest.Builder().build();

						// Begin loading your interstitial.
						interstitial.loadAd(adRequest);
					}
				}
			});
		} catch (Exception e) {

		}
	}

	/**
	 * Loads the banner found in the current layout, creates the interstitial with the unit id from
	 * string resources, and starts its first load. It needs setContentView to have run first,
	 * since the banner is looked up by id.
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
			// Starting a fresh load as soon as an ad is closed keeps one ready for the next
			// showOrLoadInterstital call.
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

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		setContentView(R.layout.main);

		ctx = this;

		// This runs before the buttons get their listener, because each path that shows the
		// interstitial reads the field it sets.
		admobInterestialAds();

		// Next add share button listener
		Button buttonS = findViewById(R.id.share);
		buttonS.setOnClickListener(this);

		Button wallpaper = findViewById(R.id.setWallpaper);
		wallpaper.setOnClickListener(this);

		Button set = findViewById(R.id.setting);
		set.setOnClickListener(this);

		// Next the rate button
		Button buttonR = findViewById(R.id.rate);
		buttonR.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	public void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View v) {
		// All four buttons share this handler and are told apart by view id; any other id is
		// ignored.
		switch (v.getId()) {
		case R.id.share:
			UtilityStore.share(this.getApplicationContext());
			break;

		case R.id.rate:
			UtilityStore.rate(this.getApplicationContext());
			break;

		case R.id.setWallpaper:
			UtilityStore.setWallpaper(this);
			showOrLoadInterstital();
			break;

		case R.id.setting:
			Intent i = new Intent().setClass(this, Store.class);
			startActivityForResult(i, 1);
			showOrLoadInterstital();
			break;
		default:
			break;
		}

	}

	/**
	 * Replaces the default back behaviour: super is not called, so the activity closes only when
	 * OK in the dialog calls finish. The interstitial is tried first, then the confirmation dialog
	 * is built and shown.
	 */
	public void onBackPressed() {
		showOrLoadInterstital();
		final PrettyDialog dialog = new PrettyDialog(this);
		dialog.setIcon(R.drawable.icon, R.color.pdlg_color_green, new PrettyDialogCallback() {// icon
			// OnClick
			// listener
			@Override
			public void onClick() {

			}
		}).setTitle("Do you want to go back?jvsdhfgahgjskg")
				.addButton("OK", // button text
						R.color.pdlg_color_white, // button text color
						R.color.pdlg_color_green, // button background color
						new PrettyDialogCallback() {
							@Override
							public void onClick() {
								// finish ends this activity, and dismiss then closes the dialog
								// that belongs to it.
								finish();
								dialog.dismiss();
							}
						})
				.addButton("Cancel", // button text
						R.color.pdlg_color_white,
						R.color.pdlg_color_red,
						new PrettyDialogCallback() {// button OnClick listener
								@Override
								public void onClick() {
									// Cancel only closes the dialog, so the user stays on the
									// start screen.
									dialog.dismiss();
								}
							})
				.setTitle("Do you want to go exit?")
				.setTitleColor(R.color.pdlg_color_blue)
				.setAnimationEnabled(true)
				.setTypeface(
						Typeface.createFromAsset(getResources().getAssets(),
								"font/font6.ttf"));// setting typeface to title,
													// message and buttons
		dialog.show();

	}

}
