/*
 * Robolectric tests check the ad calls that the resolver passes on to the Android activity. The
 * banner and the plus-one view switch between VISIBLE and GONE. The banner's layout rules
 * alternate between right-aligned and centred. The exit interstitial counts one showing, and
 * finishes the activity only when it is asked to exit.
 */
package com.mellalin.bikestuntgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.view.View;
import android.widget.RelativeLayout;

public class AndroidAdsTest extends AndroidTestBase {

	@Test
	public void bannerAndPlusOneShowAndHide() {
		resolver.showBannerAds(true);
		resolver.googlePlusRating(true);
		// Checks run only after idle() has drained the main looper, where the resolver's view
		// changes take effect.
		idle();
		assertEquals(View.VISIBLE, activity.banner.getVisibility());
		assertEquals(View.VISIBLE, activity.plusOne.getVisibility());
		resolver.showBannerAds(false);
		resolver.googlePlusRating(false);
		idle();
		assertEquals(View.GONE, activity.banner.getVisibility());
		assertEquals(View.GONE, activity.plusOne.getVisibility());
	}

	@Test
	public void bannerMovesRightAndBackToCentre() {
		// The params object is read once before the calls, so the test expects the rules to change
		// on this same object.
		RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) activity.banner.getLayoutParams();
		resolver.adjustBannerPos(false);
		idle();
		assertTrue(at.getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0);
		assertEquals(0, at.getRule(RelativeLayout.CENTER_HORIZONTAL));
		resolver.adjustBannerPos(true);
		idle();
		assertEquals(0, at.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
		assertTrue(at.getRule(RelativeLayout.CENTER_HORIZONTAL) != 0);
	}

	@Test
	public void interstitialShowsAndGameGoesOn() {
		// false shows the ad but leaves the activity running; the next test passes true and
		// expects it to finish.
		resolver.showAdmobInterestialOnExit(false);
		idle();
		assertEquals(1, activity.interstitial.shown);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitInterstitialFinishesActivity() {
		resolver.showAdmobInterestialOnExit(true);
		idle();
		assertEquals(1, activity.interstitial.shown);
		assertTrue(activity.isFinishing());
	}
}
