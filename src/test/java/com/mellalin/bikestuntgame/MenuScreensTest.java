/*
 * Checks the feedback, credits and remove-ads screens through a mocked resolver, and checks that
 * the game-complete dialog on CarPlayingScreen is not closed by a finger still held from the Next
 * tap. Touches are held with touch() and run with frames(), so a screen sees the same touch on
 * each frame until release().
 */
package com.mellalin.bikestuntgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;

public class MenuScreensTest extends GdxTestBase {

	@Test
	public void feedbackCallsTheResolverAndCreditsReturnToMenu() {
		ActionResolver resolver = mock(ActionResolver.class);
		Resolver.myActionResolver = resolver;
		show(new FeedBackScreen(game));
		// (340, 640) falls within the rate button, which starts at world y 600.
		touch(340, 640);
		frames(1);
		verify(resolver).openUriRate();
		assertTrue(CarMainMenu.adViewBool);
		// (340, 460) falls within the doubled feedback button, which starts at y 400.
		touch(340, 460);
		frames(1);
		verify(resolver).sendFeedBack();
		// Release stops the touch before Back is held.
		release();
		back();
		frames(1);
		assertTrue(game.getScreen() instanceof CarMainMenu);

		release();
		show(new CreditScreen(game));
		// A touch on the credits screen at (340, 500) returns to the menu.
		touch(340, 500);
		frames(1);
		assertTrue(game.getScreen() instanceof CarMainMenu);
	}

	@Test
	public void removeAdsButtonOffersAdsOnly() {
		ActionResolver resolver = mock(ActionResolver.class);
		Resolver.myActionResolver = resolver;
		show(new CarMainMenu(game, false));
		// (620, 984) is the menu's top-right remove-ads button.
		touch(620, 984);
		frames(1);
		// A screen updates its camera only when it first draws, as in the game.
		release();
		frames(1);
		touch(300, 540);
		frames(1);
		// The offer opened from the menu must ask only for ad removal.
		verify(resolver).showInapp(CarMainMenu.OnlyRemoveAdd);
	}

	@Test
	public void gameCompleteDialogOutlastsTheHeldNextTouch() {
		prefs.setStage(20);
		prefs.setCurrentStage(20);
		// The retry rectangle is zeroed so that it cannot catch the touches below.
		CarPlayingScreen.retryRectangle.set(0, 0, 0, 0);
		CarPlayingScreen race = show(new CarPlayingScreen(game, 1));
		CarPlayingScreen.state = CarPlayingScreen.LEVEL_COMPLETE;
		// Next at (340, 170) after the last stage switches to GAME_COMPLETE instead of starting
		// another level.
		touch(340, 170);
		frames(1);
		// The finger stays down, with isTouched still true, for two more frames, and the dialog
		// must stay.
		when(input.justTouched()).thenReturn(false);
		frames(2);
		assertSame(race, game.getScreen());
		assertEquals(CarPlayingScreen.GAME_COMPLETE, CarPlayingScreen.state);

		// (590, 170) starts a new CarPlayingScreen.
		touch(590, 170);
		frames(1);
		assertNotSame(race, game.getScreen());
		assertTrue(game.getScreen() instanceof CarPlayingScreen);
		CarPlayingScreen.state = CarPlayingScreen.GAME_COMPLETE;
		// The state is forced back so that (90, 170) can be checked as the exit to the menu.
		touch(90, 170);
		frames(1);
		assertTrue(game.getScreen() instanceof CarMainMenu);
	}
}
