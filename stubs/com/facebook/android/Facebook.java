package com.facebook.android;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;

/** Stand-in for the Facebook SDK's feed dialog: each post's fields are kept in memory. */
public class Facebook {
	public final List<Bundle> posts = new ArrayList<Bundle>();

	public void feed(Bundle post) {
		posts.add(post);
	}
}
