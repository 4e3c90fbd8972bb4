package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the AdMob banner: an empty view the activity sizes, shows, hides and places. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
}
