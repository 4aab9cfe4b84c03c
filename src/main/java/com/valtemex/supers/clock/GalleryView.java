package com.valtemex.supers.clock;

/**
 * Lets the user pick the wallpaper's background picture; works as SampleGallery does, but saves
 * the chosen drawable id under "pic_id" in "Pref_saved", where HomeLauncherService reads it.
 */
public class GalleryView extends SampleGallery {
	{
		// The same order as HomeLauncherService's picsid.
		pics = new Integer[] { R.drawable.image01, R.drawable.image02, R.drawable.image03,
				R.drawable.image04, R.drawable.image05, R.drawable.image06, R.drawable.image07,
				R.drawable.image08, R.drawable.image09, R.drawable.image10 };
		// Differs from SampleGallery's key, pic_id2, so the picture and the theme are saved apart.
		prefKey = "pic_id";
	}
}
