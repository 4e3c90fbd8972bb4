/*
 * Declares the calls that shared game code makes into the host platform: toasts, sharing, opening
 * links, feedback, analytics events, exit ads, banners, in-app purchase, sign-in, scores,
 * achievements and a level-based social post. Game code reaches an implementation through
 * Resolver.myActionResolver, which it checks for null before use.
 */
package com.mellalin.bikestuntgame;

public interface ActionResolver {

	public void showToastMessage(String msg);
	public void share(String msg);
	public void openUri();
	public void openUriRate();
	public void sendFeedBack();
	public void flurry(String flurryEvent);
	public void showAdmobInterestialOnExit(boolean adBoolean);
	public void googlePlusRating(boolean addShowBool);
	public void openWhatsAppSharing();
	public void RemoveAd();
	
	 public void loginGooglePlay();
	 public void logoutGooglePlay();
	 public void showLeaderBoardGooglePlay();
	 public void showScoreGooglePlay();
	 public void submitScoreGooglePlay(int score);
	 public void showAchievmentGooglePlay();
	 public void submitAchievmentGooglePlay(int score);
	 /**
	  * show asks for the banner to appear or hide. adjustBannerPos passes a position flag that the
	  * Android implementation sends as a message code.
	  */
	 public void showBannerAds(boolean bool);
	 public void adjustBannerPos(boolean bool);
	 public void showInapp(int status);
	 public void Doquery();
	 public void facebook(int levelNo);
}
