/*
 * Builds a dialog whose vertical layout holds a swatch above four rows, each a label and a 0 to
 * 255 slider for one ARGB channel. The sliders are the only place the colour is held. The dialog
 * listens to all four, so any move rebuilds the colour through getColor and repaints the swatch.
 */
package com.valtemex.supers.clock;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Picks a colour with one slider per channel (alpha, red, green, blue) and a swatch that shows
 * the colour as it is set. The alpha slider is hidden until setAlphaSliderVisible(true).
 */
public class ColorPickerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {
	private final View swatch;
	/**
	 * Kept in alpha, red, green, blue order, which is also the order their rows appear in the
	 * layout.
	 */
	private final SeekBar alpha, red, green, blue;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 32, 32, 0);
		swatch = new View(context);
		layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
		alpha = addSlider(layout, "Alpha", Color.alpha(initialColor));
		red = addSlider(layout, "Red", Color.red(initialColor));
		green = addSlider(layout, "Green", Color.green(initialColor));
		blue = addSlider(layout, "Blue", Color.blue(initialColor));
		// Hiding the row does not drop the channel: getColor still reads the alpha slider, so an
		// initial 0x80FF0000 stays half transparent.
		setAlphaSliderVisible(false);
		// Needed once here because the progress values were set before any listener existed, so no
		// change callback has painted the swatch yet.
		swatch.setBackgroundColor(getColor());
		setView(layout);
	}

	private SeekBar addSlider(LinearLayout layout, String name, int value) {
		LinearLayout row = new LinearLayout(getContext());
		TextView label = new TextView(getContext());
		label.setText(name);
		label.setMinEms(4);
		row.addView(label);
		SeekBar slider = new SeekBar(getContext());
		// A maximum of 255 lets each progress value be used directly as one colour byte.
		slider.setMax(255);
		// Set before the listener is attached; a callback now would run getColor while the later
		// sliders are still null.
		slider.setProgress(value);
		slider.setOnSeekBarChangeListener(this);
		// Width 0 with weight 1 makes the slider take all the row width the label leaves.
		row.addView(slider, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(row);
		return slider;
	}

	/**
	 * The parent is the row built in addSlider, so the label hides with the slider, and GONE frees
	 * its height.
	 */
	public void setAlphaSliderVisible(boolean visible) {
		((View) alpha.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * For example, progress 0x80, 0x10, 0x20 and 0x30 packs into 0x80102030.
	 */
	public int getColor() {
		return Color.argb(alpha.getProgress(), red.getProgress(), green.getProgress(), blue.getProgress());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		swatch.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
