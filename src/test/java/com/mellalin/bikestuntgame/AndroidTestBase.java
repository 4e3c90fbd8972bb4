/*
 * Base for the Robolectric tests: before each test it builds and resumes a fresh
 * CarRaceMainActivity and picks up the ActionResolver that the activity left in
 * Resolver.myActionResolver. idle() runs work posted to the main looper, nextStarted() reads the
 * next activity intent the test activity started, and chosen() unwraps a chooser.
 */
package com.mellalin.bikestuntgame;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;
import android.os.Looper;

/** Starts CarRaceMainActivity under Robolectric; calls go through the resolver it hands to libGDX. */
@RunWith(RobolectricTestRunner.class)
public abstract class AndroidTestBase {

	ActivityController<CarRaceMainActivity> controller;
	CarRaceMainActivity activity;
	ActionResolver resolver;

	@Before
	public void startActivity() {
		// setup() runs the activity through create, start and resume, so the static resolver has
		// been set when it is read below.
		controller = Robolectric.buildActivity(CarRaceMainActivity.class).setup();
		activity = controller.get();
		resolver = Resolver.myActionResolver;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idles first, so that intents posted to the main looper have been started before the queue is
	 * read.
	 */
	Intent nextStarted() {
		idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * A chooser carries the real intent in EXTRA_INTENT.
	 */
	static Intent chosen(Intent chooser) {
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}
}
