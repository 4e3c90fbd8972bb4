/*
 * Holds app-wide static settings: service identifiers, a static Activity reference with a getter
 * and setter, and the strings used for sharing, rating, feedback and error messages.
 * GooglePlayLink and RateThisAppLink are built from packageName, and FBImage from gameImageName,
 * once, when the class is initialised. Changing those fields later therefore does not change the
 * built strings.
 */
package com.mellalin.bikestuntgame;

import android.app.Activity;

public class ApplicationConstant {
	/**
	 * This stays null until setActivity is called; getActivity returns whatever was set last.
	 */
	public static Activity activity;
	public static final String FlurryId = "YOUR_FLURRY_API_KEY";
	public static final String BugSenseId = "YOUR_BUGSENSE_API_KEY";
	public static final String FB_ID = "YOUR_FACEBOOK_APP_ID"; // Facebook application
															// id

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity activity) {
		ApplicationConstant.activity = activity;
	}

	public static String packageName = "com.mellalin.bikestuntgame";
	public static String gameImageName = "Bike.png";

	public static String MoreGameLink = "http://studio.example/webmoreapp/games/latestGames.php?packagename=com.common.game";
	public static String GooglePlayLink = "https://play.google.com/store/apps/details?id="
			+ packageName;

	public static String RateThisAppLink = "https://play.google.com/store/apps/details?id="
			+ packageName;

	public static String FeedBackSubject = "Feedback for City Rider Game";
	public static String ShareBody = "lets check out friends !! Challenge me and clear more level to beat me.";
	public static String ShareSubject = "Wow !! This Sporty Bike is great fun";
	public static String FBImage = "http://studio.example/ourforum/images/"
			+ gameImageName;
	public static String ERROR_STRING = "Some error has occured";
	public static String NetworkError = "Network Not Available";
}
