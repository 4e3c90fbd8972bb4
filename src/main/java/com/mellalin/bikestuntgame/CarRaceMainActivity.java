/*
 * Builds the Android screen, which is the libGDX game view with an ad banner on top and a +1
 * button below, plus a resolver whose every request is a Handler made here. Game code posts
 * messages from the render thread, and each handler runs them on the main looper, since Android
 * views, toasts and dialogs may only be touched there. Most requests carry their data in
 * ActionResolverAndroid's static fields (toastMsg, totalScore, buyStatus and so on) rather than in
 * the message. The two banner handlers read msg.what, with 1 meaning on. Purchases end in paid,
 * which writes the preferences the game screens read.
 */
package com.mellalin.bikestuntgame;

import java.util.function.Consumer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.android.Facebook;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.GameHelper;

/**
 * The Android start. The game's view, the banner and the +1 button share a layout built here; each
 * message ActionResolverAndroid posts is handled on the main thread by the handler for its job.
 */
public class CarRaceMainActivity extends AndroidApplication {

	static final String LEADERBOARD = "stages";
	// In-app items: status 1 buys the cars (and removes ads), CarMainMenu.OnlyRemoveAdd the ads alone.
	static final String CARS = "cars", ADS = "remove_ads";

	GameHelper gameHelper = new GameHelper();
	BillingClient billing = new BillingClient();
	Facebook facebook = new Facebook();
	InterstitialAd interstitial = new InterstitialAd();
	AdView banner;
	PlusOneButton plusOne;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplicationConstant.setActivity(this);

		Handler toastHandler = handler(msg -> Toast.makeText(this, ActionResolverAndroid.toastMsg, Toast.LENGTH_SHORT).show());
		Handler submitScoreHandler = handler(msg -> gameHelper.submitScore(LEADERBOARD, ActionResolverAndroid.totalScore));
		// The handlers are passed in the order of ActionResolverAndroid's constructor parameters.
		// The score and toast handlers each fill two slots, so two different requests do the same
		// job.
		ActionResolverAndroid resolver = new ActionResolverAndroid(this, toastHandler, gameHelper,
				handler(msg -> gameHelper.beginUserInitiatedSignIn()),
				handler(msg -> gameHelper.signOut()),
				handler(msg -> openScreen("leaderboard " + LEADERBOARD)),
				handler(msg -> openScreen("leaderboards")),
				submitScoreHandler,
				handler(msg -> openScreen("achievements")),
				handler(msg -> gameHelper.unlockAchievement("stage " + ActionResolverAndroid.achievementScore)),
				handler(msg -> banner.setVisibility(msg.what == 1 ? View.VISIBLE : View.GONE)),
				handler(msg -> placeBanner(msg.what == 1)),
				submitScoreHandler,
				handler(msg -> showInterstitial()),
				toastHandler,
				handler(msg -> buy(CarMainMenu.OnlyRemoveAdd)),
				handler(msg -> plusOne.setVisibility(ActionResolverAndroid.enableGooglePlus ? View.VISIBLE : View.GONE)),
				handler(msg -> buy(ActionResolverAndroid.buyStatus)),
				handler(msg -> {
					// This restores past purchases: the cars item counts as status 1, which also
					// removes ads, and any other owned item counts as ads removal only.
					for (String item : billing.owned())
						paid(item.equals(CARS) ? 1 : CarMainMenu.OnlyRemoveAdd);
				}),
				handler(msg -> postLevel(ActionResolverAndroid.fbLevelNo)));

		RelativeLayout layout = new RelativeLayout(this);
		// The game view goes in first so the banner and +1 button, added after it, are drawn above
		// it.
		layout.addView(initializeForView(new Resolver(resolver), new AndroidApplicationConfiguration()));
		float dp = getResources().getDisplayMetrics().density;
		banner = new AdView(this);
		// The banner stays hidden until the game asks for it.
		banner.setVisibility(View.GONE);
		// Sizes are given in dp and turned into pixels; at density 2 the banner is 640x100 px.
		RelativeLayout.LayoutParams bannerAt = new RelativeLayout.LayoutParams((int) (320 * dp), (int) (50 * dp));
		bannerAt.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		bannerAt.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(banner, bannerAt);
		plusOne = new PlusOneButton(this, ApplicationConstant.GooglePlayLink);
		plusOne.setVisibility(View.GONE);
		RelativeLayout.LayoutParams plusOneAt = new RelativeLayout.LayoutParams((int) (50 * dp), (int) (50 * dp));
		plusOneAt.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		plusOneAt.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(plusOne, plusOneAt);
		setContentView(layout);
		// Back reaches the game's key polling instead of closing the activity, so screens can use
		// it to go back.
		Gdx.input.setCatchKey(Keys.BACK, true);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session follows the visible lifetime: it opens in onStart and closes in
		// onStop.
		FlurryAgent.onStartSession(this, ApplicationConstant.FlurryId);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/** A handler on the main thread that runs job for each message. */
	private Handler handler(final Consumer<Message> job) {
		return new Handler(Looper.getMainLooper(), msg -> {
			job.accept(msg);
			// Returning true tells the Handler the message has been handled.
			return true;
		});
	}

	private void openScreen(String screen) {
		// Without a sign-in the request starts one instead, and the screen opens only on a later
		// request.
		if (gameHelper.isSignedIn())
			gameHelper.showScreen(screen);
		else
			gameHelper.beginUserInitiatedSignIn();
	}

	private void placeBanner(boolean centre) {
		RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		// The opposite rule is removed first so the two are never set at once; centre true gives
		// top centre, and false gives top right.
		at.removeRule(centre ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.CENTER_HORIZONTAL);
		at.addRule(centre ? RelativeLayout.CENTER_HORIZONTAL : RelativeLayout.ALIGN_PARENT_RIGHT);
		banner.setLayoutParams(at);
	}

	private void showInterstitial() {
		interstitial.show();
		// When the request came from exiting the main menu, the activity closes right after show
		// is called.
		if (ActionResolverAndroid.mainMenuExitBool)
			finish();
	}

	private void buy(int status) {
		// Status 1 buys the cars item and any other status buys the ads item; the preferences
		// change only when purchase returns true.
		if (billing.purchase(status == 1 ? CARS : ADS))
			paid(status);
	}

	/** Removes ads; status 1 also unlocks the four locked cars. */
	private void paid(int status) {
		PrefrencesLevel prefs = new PrefrencesLevel();
		// Setting this to false makes CarSelectionScreen and CreditScreen hide the banner, since
		// they show it only while getLevelInApp is true.
		prefs.setLevelInApp(false);
		prefs.setadEnable(true);
		if (status == 1) {
			// These keys match the ones CarSelectionScreen.unlock writes, so the cars show as
			// owned there.
			prefs.setTyphoonBool("typhoon", true);
			prefs.setTornadoBool("tornado", true);
			prefs.setFuertoBool("fuerto", true);
			prefs.setVifterBool("vifter", true);
		}
	}

	private void postLevel(int level) {
		Bundle post = new Bundle();
		post.putString("app_id", ApplicationConstant.FB_ID);
		post.putString("name", "I reached level " + level);
		post.putString("description", ApplicationConstant.ShareBody);
		post.putString("link", ApplicationConstant.GooglePlayLink);
		post.putString("picture", ApplicationConstant.FBImage);
		// The feed post puts the level number in its name and takes the app id, text, link and
		// picture from ApplicationConstant.
		facebook.feed(post);
	}
}
