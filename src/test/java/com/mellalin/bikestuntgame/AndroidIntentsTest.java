/*
 * Checks the Android side of the resolver's share, feedback, link and toast calls, and the
 * activity's startup. Started intents are read through nextStarted(), and chooser intents are
 * unwrapped with chosen() to reach the real send or view intent. The startup test also checks that
 * the game view and banner sit in one layout, and that a Flurry session starts with the activity
 * and ends on stop.
 */
package com.mellalin.bikestuntgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.flurry.android.FlurryAgent;

public class AndroidIntentsTest extends AndroidTestBase {

	@Test
	public void activityStartsGameViewAndBannerWithinFlurrySession() {
		// The activity must register itself both as libGDX's app and as ApplicationConstant's
		// activity.
		assertSame(activity, Gdx.app);
		assertSame(activity, ApplicationConstant.getActivity());
		assertTrue(Gdx.input.isCatchKey(Keys.BACK));
		ViewGroup layout = (ViewGroup) activity.banner.getParent();
		// The game's GL view comes first in the banner's parent, so the banner is laid over it.
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		assertSame(layout, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(ApplicationConstant.FlurryId, FlurryAgent.sessionKey);
		// Pausing and then stopping the activity must close the Flurry session, which clears the
		// session key.
		controller.pause().stop();
		assertNull(FlurryAgent.sessionKey);
	}

	@Test
	public void toastShowsMessage() {
		resolver.showToastMessage("Stage locked");
		idle();
		assertEquals("Stage locked", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersChooserAndFacebookPostsLevel() {
		resolver.flurry("Share button clicked");
		// share, called with an empty text, opens a chooser; facebook(7) records a post on the
		// activity's facebook double rather than starting an activity, so the one intent read here
		// is the share chooser.
		resolver.share("");
		resolver.facebook(7);
		Intent send = chosen(nextStarted());
		assertEquals(ApplicationConstant.ShareSubject, send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Share button clicked", FlurryAgent.events.get(FlurryAgent.events.size() - 1));
		assertEquals("I reached level 7", activity.facebook.posts.get(0).getString("name"));
	}

	@Test
	public void feedbackMailsTheStudio() {
		resolver.sendFeedBack();
		Intent mail = chosen(nextStarted());
		assertEquals(ApplicationConstant.FeedBackSubject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The first address in the mail intent's EXTRA_EMAIL array is the recipient being checked.
		assertEquals("promotions@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void moreGamesOpensLink() {
		resolver.openUri();
		// The link goes out as the intent's data, not as an extra.
		assertEquals(ApplicationConstant.MoreGameLink, nextStarted().getDataString());
	}

	@Test
	public void rateOpensStorePage() {
		resolver.openUriRate();
		assertEquals(ApplicationConstant.RateThisAppLink, nextStarted().getDataString());
	}

	@Test
	public void whatsAppSharesOnlyThroughItWhenInstalled() {
		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		whatsApp.applicationInfo = new ApplicationInfo();
		whatsApp.applicationInfo.packageName = "com.whatsapp";
		// Registering the package makes the package manager report it as installed.
		shadowOf(activity.getPackageManager()).installPackage(whatsApp);
		resolver.openWhatsAppSharing();
		// When the package is installed, the share intent inside the chooser is limited to that
		// package.
		assertEquals("com.whatsapp", chosen(nextStarted()).getPackage());
	}

	@Test
	public void whatsAppMissingOpensItsStorePage() {
		resolver.openWhatsAppSharing();
		// Without the package, the call opens its store page instead.
		assertTrue(nextStarted().getDataString().contains("details?id=com.whatsapp"));
	}
}
