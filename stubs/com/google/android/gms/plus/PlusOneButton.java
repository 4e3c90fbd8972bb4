package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;

/** Stand-in for the Google+ +1 button: a view holding the page it rates. */
public class PlusOneButton extends View {
	public final String url;

	public PlusOneButton(Context context, String url) {
		super(context);
		this.url = url;
	}
}
