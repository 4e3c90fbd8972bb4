/*
 * Uses the menu, help, Google Play and remove-ads screens to check the sound prompt. prompt()
 * shows a screen, pauses and resumes it with adViewBool false, and renders a frame, after which
 * the prompt is up and music reads off. Each musicStateMain flag is false while its screen's
 * prompt shows. A pause that follows an ad or share, marked by adViewBool, must not raise the
 * prompt.
 */
package com.mellalin.bikestuntgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Test;

import com.badlogic.gdx.Screen;

/**
 * After the app is paused, the menu, help, Google Play and remove-ads screens ask whether to enable
 * sound; on and off are saved, Back leaves the prompt.
 */
public class SoundPromptTest extends GdxTestBase {

	/**
	 * The supplier reads the screen's own static flag, since each screen keeps a separate one.
	 */
	private void prompt(Screen screen, BooleanSupplier promptShown) {
		show(screen);
		screen.pause();
		screen.resume();
		frames(1);
		assertTrue(promptShown.getAsBoolean());
		// While the prompt shows, music reads off until the player chooses.
		assertFalse(prefs.getMusic());
	}

	@Test
	public void onOffAndBackLeaveThePromptOnEveryScreen() {
		prompt(new CarMainMenu(game, false), () -> !CarMainMenu.musicStateMain);
		// The on button is at (250, 422) and the off button at (430, 422).
		tap(250, 422);
		assertTrue(CarMainMenu.musicStateMain);
		assertTrue(prefs.getMusic());

		prompt(new CarHelpScreen(game), () -> !CarHelpScreen.musicStateMain);
		tap(430, 422);
		assertTrue(CarHelpScreen.musicStateMain);
		assertFalse(prefs.getMusic());

		Screen[] screens = { new CarMainMenu(game, false), new CarHelpScreen(game), new GooglePlayServiceScreen(game),
				new RemoveAddScreen(game, CarMainMenu.OnlyRemoveAdd) };
		BooleanSupplier[] shown = { () -> !CarMainMenu.musicStateMain, () -> !CarHelpScreen.musicStateMain,
				() -> !GooglePlayServiceScreen.musicStateMain, () -> !RemoveAddScreen.musicStateMain };
		for (int i = 0; i < screens.length; i++) {
			prompt(screens[i], shown[i]);
			back();
			frames(1);
			release();
			assertFalse("Back leaves the prompt of screen " + i, shown[i].getAsBoolean());
			// The Back that closed the prompt sets the shared debounce deadline, so the held key
			// does not also leave the screen.
			assertTrue("the held Back waits on screen " + i, CarMainMenu.time > System.currentTimeMillis());
			assertEquals(screens[i], game.getScreen());
		}
	}

	@Test
	public void aPauseForAnAdOrShareKeepsTheScreen() {
		CarMainMenu menu = show(new CarMainMenu(game, false));
		// A true flag marks the pause as expected: no prompt appears, and resume clears the flag.
		CarMainMenu.adViewBool = true;
		menu.pause();
		menu.resume();
		frames(1);
		assertTrue(CarMainMenu.musicStateMain);
		assertFalse(CarMainMenu.adViewBool);
	}
}
