/*
 * Checks the Google Play calls that the resolver routes through the activity's gameHelper double.
 * Each test signs in first, except the leaderboard test, which shows that an open request made
 * while signed out only signs in, and that only a second request opens the screen. Opened screens
 * are recorded by name, and scores and achievements by leaderboard id or stage.
 */
package com.mellalin.bikestuntgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class AndroidGooglePlayTest extends AndroidTestBase {

	/**
	 * Sign-in goes through the main looper, so idle() must run before isSignedIn is checked.
	 */
	void signIn() {
		resolver.loginGooglePlay();
		idle();
	}

	@Test
	public void signInAndOut() {
		signIn();
		assertTrue(activity.gameHelper.isSignedIn());
		resolver.logoutGooglePlay();
		idle();
		assertFalse(activity.gameHelper.isSignedIn());
	}

	@Test
	public void leaderboardSignsInFirstThenOpens() {
		resolver.showLeaderBoardGooglePlay();
		idle();
		assertTrue(activity.gameHelper.isSignedIn());
		// The first call while signed out signs in and records no screen.
		assertTrue(activity.gameHelper.screens.isEmpty());
		resolver.showLeaderBoardGooglePlay();
		idle();
		assertEquals(Arrays.asList("leaderboard stages"), activity.gameHelper.screens);
	}

	@Test
	public void scoreOpensAllLeaderboards() {
		signIn();
		resolver.showScoreGooglePlay();
		idle();
		assertEquals(Arrays.asList("leaderboards"), activity.gameHelper.screens);
	}

	@Test
	public void achievementsOpen() {
		signIn();
		resolver.showAchievmentGooglePlay();
		idle();
		assertEquals(Arrays.asList("achievements"), activity.gameHelper.screens);
	}

	@Test
	public void scoreReachesLeaderboard() {
		signIn();
		// Score 6 is expected under the single LEADERBOARD id.
		resolver.submitScoreGooglePlay(6);
		idle();
		assertEquals(6L, (long) activity.gameHelper.scores.get(CarRaceMainActivity.LEADERBOARD));
	}

	@Test
	public void stageUnlocksItsAchievement() {
		signIn();
		// Stage 9 unlocks the achievement named after that stage.
		resolver.submitAchievmentGooglePlay(9);
		idle();
		assertTrue(activity.gameHelper.achievements.contains("stage 9"));
	}
}
