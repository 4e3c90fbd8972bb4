/*
 * Implements ActionResolver for Android by turning most calls into empty messages on Handlers that
 * the activity supplies, so the real work runs wherever those handlers process their messages.
 * When a call carries an argument, it first stores it in a public static field (fbLevelNo,
 * buyStatus, totalScore, achievementScore, toastMsg, mainMenuExitBool, enableGooglePlus), where
 * the receiving side can read it. For that reason the field is always written before the message
 * is sent. Sharing, link opening and feedback start Intents on the activity directly, and
 * analytics events go straight to FlurryAgent.
 */
package com.mellalin.bikestuntgame;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import com.flurry.android.FlurryAgent;
import com.google.example.games.basegameutils.GameHelper;

public class ActionResolverAndroid implements ActionResolver {

	/**
	 * These values arrive as msg.what: 1 means show and 0 means hide. adjustBannerPos reuses the
	 * same pair for its centre flag.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	/**
	 * This field is static, so each new instance replaces the activity that every instance uses
	 * for startActivity and getPackageManager.
	 */
	static CarRaceMainActivity context;

	Handler handler;
	public static String toastMsg;
	public static boolean mainMenuExitBool;
	public static String adComingPos;
	public static boolean enableGooglePlus = true;
	Handler googlePlusHandler;
	Handler interstitialOnExitHandler;

	GameHelper gameHelper;
	Handler loginHandler, logoutHandler, showLeaderBoardHandler,
			showScoreHandler, submitScoreHandler, showAchievmentHandler,
			submitAchievmentHandler, bannerHandler, handlerBannerAddRight,
			globalScoreHandler, toastHandler, removeAddHandler, fbHandler,
			queryPurchase, handlerInAppBilling;
	public static int totalScore;
	public static int achievementScore;
	/**
	 * It is set to true here and not changed in this class, so toast, rating and remove-ad
	 * messages carry what = 1.
	 */
	Boolean Show = true;
	public static int buyStatus;

	/**
	 * The constructor stores the activity and every handler without null checks. A handler must
	 * therefore be non-null before its matching method is called, or sendEmptyMessage throws a
	 * NullPointerException.
	 */
	public ActionResolverAndroid(CarRaceMainActivity carRaceMainActivity,
			Handler handler, GameHelper gameHelper, Handler loginHandler,
			Handler logoutHandler, Handler showLeaderBoardHandler,
			Handler showScoreHandler, Handler submitScoreHandler,
			Handler showAchievmentHandler, Handler submitAchievmentHandler,
			Handler bannerHandler, Handler handlerBannerAddRight,
			Handler globalScoreHandler, Handler interstitialOnExitHandler,
			Handler toastHandler, Handler removeAddHandler,
			Handler googlePlusHandler, Handler handlerInAppBilling,
			Handler queryPurchase, Handler fbHandler) {
		context = carRaceMainActivity;
		this.gameHelper = gameHelper;
		this.handler = handler;
		this.loginHandler = loginHandler;
		this.logoutHandler = logoutHandler;
		this.showLeaderBoardHandler = showLeaderBoardHandler;
		this.showScoreHandler = showScoreHandler;
		this.submitScoreHandler = submitScoreHandler;
		this.showAchievmentHandler = showAchievmentHandler;
		this.submitAchievmentHandler = submitAchievmentHandler;
		this.bannerHandler = bannerHandler;
		this.handlerBannerAddRight = handlerBannerAddRight;
		this.globalScoreHandler = globalScoreHandler;
		this.toastHandler = toastHandler;
		this.removeAddHandler = removeAddHandler;
		this.googlePlusHandler = googlePlusHandler;
		this.queryPurchase = queryPurchase;
		this.handlerInAppBilling = handlerInAppBilling;
		this.fbHandler = fbHandler;
		this.interstitialOnExitHandler = interstitialOnExitHandler;

	}

	public static int fbLevelNo;

	@Override
	public void facebook(int levelNo) {
		// The level is stored before the message is sent, so the handler sees the new value when
		// it runs.
		fbLevelNo = levelNo;
		fbHandler.sendEmptyMessage(1);
	}

	@Override
	public void showInapp(int status) {
		buyStatus = status;
		handlerInAppBilling.sendEmptyMessage(1);
	}

	@Override
	public void Doquery() {
		queryPurchase.sendEmptyMessage(1);
	}

	@Override
	public void googlePlusRating(boolean b) {
		enableGooglePlus = b;
		// The message code comes from Show, not from b; b is only recorded in enableGooglePlus.
		googlePlusHandler.sendEmptyMessage((Show) ? 1 : 0);
	}

	@Override
	public void RemoveAd() {
		removeAddHandler.sendEmptyMessage((Show) ? 1 : 0);
	}

	@Override
	public void openWhatsAppSharing() {
		// If the messaging app is not installed, this opens its store page instead of sharing.
		if (!whatsappInstalledOrNot()) {
			context.startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en")));
		} else {
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			String shareBody = ApplicationConstant.ShareBody
					+ " \nDownload this app for free at"
					+ ApplicationConstant.GooglePlayLink;
			// setPackage limits the share to that one app, so the chooser offers only it.
			waIntent.setPackage("com.whatsapp");
			waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			context.startActivity(Intent.createChooser(waIntent,
					"Share with"));
		}
	}

	/**
	 * getApplicationInfo throws NameNotFoundException when the package is absent. That exception
	 * is the only signal used, and it leaves app_installed false.
	 */
	private boolean whatsappInstalledOrNot() {
		PackageManager pm = context.getPackageManager();
		boolean app_installed = false;
		try {
			pm.getApplicationInfo("com.whatsapp", 0);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return app_installed;
	}

	@Override
	public void openUri() {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(ApplicationConstant.MoreGameLink)));
	}

	@Override
	public void openUriRate() {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(ApplicationConstant.RateThisAppLink)));

	}

	@Override
	public void sendFeedBack() {

		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "promotions@studio.example" });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT,
				ApplicationConstant.FeedBackSubject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Insert your feedback");
		context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

	}

	@Override
	public void share(String msg) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// The body is the share text, then a newline, then the store link built from packageName.
		String shareBody = ApplicationConstant.ShareBody + "\n"
				+ ApplicationConstant.GooglePlayLink;

		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				ApplicationConstant.ShareSubject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		context.startActivity(Intent.createChooser(sharingIntent, "Share via"));

	}

	public static String ScoreFb;

	@Override
	public void showToastMessage(String msg) {
		toastMsg = msg;
		toastHandler.sendEmptyMessage((Show) ? 1 : 0);
	}

	public static int levelNo;

	@Override
	public void flurry(String flurryEvent) {

		// Each event also counts a page view before the named event is logged.
		FlurryAgent.onPageView();
		FlurryAgent.logEvent(flurryEvent);

	}

	@Override
	public void showAdmobInterestialOnExit(boolean b) {
		mainMenuExitBool = b;
		interstitialOnExitHandler.sendEmptyMessage(1);
	}

	@Override
	public void loginGooglePlay() {
		loginHandler.sendEmptyMessage(1);	
	}

	@Override
	public void logoutGooglePlay() {
		logoutHandler.sendEmptyMessage(1);
		
	}

	@Override
	public void showLeaderBoardGooglePlay() {
		showLeaderBoardHandler.sendEmptyMessage(1);
		
		
	}

	@Override
	public void showScoreGooglePlay() {
		showScoreHandler.sendEmptyMessage(1);
		
	}

	@Override
	public void submitScoreGooglePlay(int score) {
		// The score is held in one static field. If two scores are submitted before the handler
		// runs, both messages read the second score.
		totalScore = score;
		submitScoreHandler.sendEmptyMessage(1);	
	}

	@Override
	public void showAchievmentGooglePlay() {
		showAchievmentHandler.sendEmptyMessage(1);	
		}

	@Override
	public void submitAchievmentGooglePlay(int score) {
		achievementScore = score;
		submitAchievmentHandler.sendEmptyMessage(1);	
	}

	@Override
	public void showBannerAds(boolean show) {

 		// true is sent as what = 1, false as what = 0.
 		bannerHandler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public void adjustBannerPos(boolean isCenter) {
		// A centred position is sent as 1, otherwise 0.
		handlerBannerAddRight.sendEmptyMessage(isCenter ? SHOW_ADS : HIDE_ADS);

	}

}
