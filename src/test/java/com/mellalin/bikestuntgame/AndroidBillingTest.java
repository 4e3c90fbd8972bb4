/*
 * Checks that billing results reach the shared preferences through the resolver and the activity's
 * billing double. A purchase only changes preferences once markPaid has flagged its product;
 * buying the cars also removes ads, while buying ad removal leaves the cars locked. Doquery
 * restores products already owned.
 */
package com.mellalin.bikestuntgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class AndroidBillingTest extends AndroidTestBase {

	/**
	 * All four car flags must agree, so one unlocked car is not enough to pass.
	 */
	static void assertCarsUnlocked(boolean unlocked) {
		PrefrencesLevel prefs = new PrefrencesLevel();
		assertEquals(unlocked, prefs.getTyphoonBool() && prefs.getTornadoBool() && prefs.getFuertoBool() && prefs.getVifterBool());
	}

	/**
	 * Removed ads show in two flags at once: getLevelInApp turns false and getaddEnable turns
	 * true.
	 */
	static void assertAdsRemoved(boolean removed) {
		PrefrencesLevel prefs = new PrefrencesLevel();
		assertEquals(removed, !prefs.getLevelInApp());
		assertEquals(removed, prefs.getaddEnable());
	}

	@Test
	public void unpaidPurchaseChangesNothing() {
		resolver.showInapp(CarMainMenu.OnlyRemoveAdd);
		idle();
		assertEquals(Arrays.asList(CarRaceMainActivity.ADS), activity.billing.requests);
		// An empty preference map proves that nothing was written, not even a default.
		assertTrue(new PrefrencesLevel().pref.get().isEmpty());
	}

	@Test
	public void paidCarsUnlockThemAndRemoveAds() {
		activity.billing.markPaid(CarRaceMainActivity.CARS);
		resolver.showInapp(1);
		idle();
		assertAdsRemoved(true);
		assertCarsUnlocked(true);
	}

	@Test
	public void paidRemoveAdRemovesAdsAlone() {
		activity.billing.markPaid(CarRaceMainActivity.ADS);
		resolver.RemoveAd();
		idle();
		assertAdsRemoved(true);
		assertCarsUnlocked(false);
	}

	@Test
	public void queryRestoresOwnedCars() {
		// The first query runs with nothing paid and must not remove ads; only after markPaid does
		// a second query unlock the cars.
		resolver.Doquery();
		idle();
		assertAdsRemoved(false);
		activity.billing.markPaid(CarRaceMainActivity.CARS);
		resolver.Doquery();
		idle();
		assertCarsUnlocked(true);
	}
}
