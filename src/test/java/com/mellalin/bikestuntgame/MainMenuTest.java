/*
 * Taps through the main menu and its settings and share bars, and the help, Google Play and
 * remove-ads screens. Each tap is one frame, so a bar opened by one tap is already open for the
 * next. Where a mocked resolver is installed, the test checks that the button reached it with the
 * expected argument.
 */
package com.mellalin.bikestuntgame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Test;

public class MainMenuTest extends GdxTestBase {

	@Test
	public void playOpensCarSelection() {
		show(new CarMainMenu(game, false));
		// Play sits at (300, 550).
		tap(300, 550);
		assertTrue(game.getScreen() instanceof CarSelectionScreen);
	}

	@Test
	public void settingsBarTogglesSoundAndOpensHelpFeedbackCredits() {
		show(new CarMainMenu(game, false));
		// (30, 30) opens the settings bar, whose buttons the later taps use.
		tap(30, 30);
		// The sound button toggles the saved music flag; two taps return it to on.
		tap(50, 290);
		assertFalse(prefs.getMusic());
		tap(50, 290);
		assertTrue(prefs.getMusic());
		tap(120, 225);
		assertTrue(game.getScreen() instanceof CarHelpScreen);

		show(new CarMainMenu(game, false));
		tap(30, 30);
		// show() puts a fresh menu in place, so the bar has to be opened again.
		tap(240, 50);
		assertTrue(game.getScreen() instanceof FeedBackScreen);

		show(new CarMainMenu(game, false));
		tap(30, 30);
		tap(190, 150);
		assertTrue(game.getScreen() instanceof CreditScreen);
	}

	@Test
	public void shareBarCallsTheResolver() {
		ActionResolver resolver = mock(ActionResolver.class);
		Resolver.myActionResolver = resolver;
		// The stage number is what facebook() must receive.
		prefs.setCurrentStage(3);
		show(new CarMainMenu(game, false));
		// (650, 30) opens the share bar.
		tap(650, 30);
		tap(480, 160);
		verify(resolver).share("");
		tap(425, 70);
		verify(resolver).facebook(3);
		tap(640, 290);
		verify(resolver).openWhatsAppSharing();
		tap(550, 230);
		verify(resolver).openUri();
		// The share and link buttons leave adViewBool set, so the pause that follows is taken as
		// expected.
		assertTrue(CarMainMenu.adViewBool);
	}

	@Test
	public void googlePlayScreenSignsInShowsAchievementsAndLeaderboard() {
		ActionResolver resolver = mock(ActionResolver.class);
		Resolver.myActionResolver = resolver;
		show(new CarMainMenu(game, false));
		tap(340, 50);
		assertTrue(game.getScreen() instanceof GooglePlayServiceScreen);
		// The Google Play screen draws once here before its buttons are touched.
		frames(1);
		tap(340, 600);
		verify(resolver).loginGooglePlay();
		tap(340, 490);
		verify(resolver).showAchievmentGooglePlay();
		tap(340, 370);
		verify(resolver).showLeaderBoardGooglePlay();
		// Back from the Google Play screen returns to the menu.
		back();
		frames(1);
		assertTrue(game.getScreen() instanceof CarMainMenu);
	}

	@Test
	public void removeAdsLaterAndBackReturnToMenu() {
		show(new RemoveAddScreen(game, CarMainMenu.OnlyRemoveAdd));
		// The later button at (340, 320) returns to the menu without buying.
		tap(340, 320);
		assertTrue(game.getScreen() instanceof CarMainMenu);
		show(new RemoveAddScreen(game, CarMainMenu.OnlyRemoveAdd));
		back();
		frames(1);
		assertTrue(game.getScreen() instanceof CarMainMenu);
	}

	@Test
	public void helpTouchPlaysAndBackReturns() {
		show(new CarHelpScreen(game));
		// Touching the help screen at (340, 512) goes on to car selection.
		tap(340, 512);
		assertTrue(game.getScreen() instanceof CarSelectionScreen);
		show(new CarHelpScreen(game));
		back();
		frames(1);
		assertTrue(game.getScreen() instanceof CarMainMenu);
	}
}
