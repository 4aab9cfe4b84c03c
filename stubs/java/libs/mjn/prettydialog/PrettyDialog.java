/*
 * Stand-in for the PrettyDialog library (the library is not served here): a plain Dialog with a
 * tinted icon, a title and one coloured button per addButton. Colours are resource ids.
 */
package libs.mjn.prettydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrettyDialog extends Dialog {
	private final LinearLayout layout;
	private final ImageView icon;
	private final TextView title;

	public PrettyDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setPadding(32, 32, 32, 32);
		icon = new ImageView(context);
		layout.addView(icon);
		title = new TextView(context);
		title.setTextSize(20);
		title.setGravity(Gravity.CENTER);
		layout.addView(title);
		setContentView(layout);
	}

	public PrettyDialog setIcon(int iconRes, int tintColor, final PrettyDialogCallback callback) {
		icon.setImageResource(iconRes);
		icon.setColorFilter(getContext().getColor(tintColor));
		icon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				callback.onClick();
			}
		});
		return this;
	}

	public PrettyDialog setTitle(String text) {
		title.setText(text);
		return this;
	}

	public PrettyDialog setTitleColor(int color) {
		title.setTextColor(getContext().getColor(color));
		return this;
	}

	public PrettyDialog addButton(String text, int textColor, int backgroundColor,
			final PrettyDialogCallback callback) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setTextColor(getContext().getColor(textColor));
		button.setBackgroundColor(getContext().getColor(backgroundColor));
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				callback.onClick();
			}
		});
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 16;
		layout.addView(button, params);
		return this;
	}

	public PrettyDialog setAnimationEnabled(boolean enabled) {
		getWindow().setWindowAnimations(enabled ? android.R.style.Animation_Dialog : 0);
		return this;
	}

	/** Sets the typeface of the title and of every button added so far. */
	public PrettyDialog setTypeface(Typeface typeface) {
		for (int i = 1; i < layout.getChildCount(); i++)
			((TextView) layout.getChildAt(i)).setTypeface(typeface);
		return this;
	}
}
