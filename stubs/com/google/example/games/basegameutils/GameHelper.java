package com.google.example.games.basegameutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Google Play Games sign-in: the signed-in state, each leaderboard's best score, the
 * unlocked achievements and the screens opened are kept in memory. Sign-in always succeeds.
 */
public class GameHelper {
	private boolean signedIn;
	public final Map<String, Long> scores = new HashMap<String, Long>();
	public final Set<String> achievements = new HashSet<String>();
	public final List<String> screens = new ArrayList<String>();

	public boolean isSignedIn() {
		return signedIn;
	}

	/**
	 * Sign-in completes at once here, with no account picker or asynchronous result as in Play
	 * Games sign-in.
	 */
	public void beginUserInitiatedSignIn() {
		signedIn = true;
	}

	public void signOut() {
		signedIn = false;
	}

	/** A leaderboard keeps the player's best score; nothing is kept while signed out. */
	public void submitScore(String leaderboard, long score) {
		if (signedIn && score > scores.getOrDefault(leaderboard, Long.MIN_VALUE))
			scores.put(leaderboard, score);
	}

	public void unlockAchievement(String achievement) {
		if (signedIn)
			achievements.add(achievement);
	}

	public void showScreen(String screen) {
		screens.add(screen);
	}
}
