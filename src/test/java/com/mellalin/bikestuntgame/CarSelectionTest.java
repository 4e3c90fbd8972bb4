/*
 * Drives CarSelectionScreen by touch on the headless game. A locked car is bought on its first
 * touch when the player has enough coins, and a later touch selects it. Too few coins instead open
 * RemoveAddScreen offering the car purchase. The stage arrows stay within the unlocked stages, and
 * Play starts a CarPlayingScreen whose car sets CarPlayingScreen.carLife.
 */
package com.mellalin.bikestuntgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CarSelectionTest extends GdxTestBase {

	// Centres in world units: car 2 and car 5, the left and right arrows, Play.
	static final int CAR2 = 214, CAR5 = 592, CARS_Y = 640, LEFT = 80, RIGHT = 600, ARROWS_Y = 425;

	/**
	 * Taps Play at (340, 235) and renders one frame so the screen change happens.
	 */
	static void play() {
		touch(340, 235);
		frames(1);
	}

	@Test
	public void buyingALockedCarTakesItsPriceThenItRaces() {
		// 1000 coins are enough for car 2; the purchase takes 300, leaving 700, and unlocks it.
		prefs.setTotalCoins(1000);
		show(new CarSelectionScreen(game));
		touch(CAR2, CARS_Y);
		frames(1);
		assertEquals(700, prefs.getTotalCoin());
		assertTrue(prefs.getTyphoonBool());
		// The touch must be released before a second touch, which selects the now-owned car.
		release();
		touch(CAR2, CARS_Y);
		frames(1);
		play();
		assertTrue(game.getScreen() instanceof CarPlayingScreen);
		assertEquals(3, CarPlayingScreen.carLife);
		// Racing with an owned car takes no more coins.
		assertEquals(700, prefs.getTotalCoin());
	}

	@Test
	public void tooFewCoinsOffersTheCarsPurchaseAndChangesNothing() {
		prefs.setTotalCoins(100);
		show(new CarSelectionScreen(game));
		touch(CAR5, CARS_Y);
		frames(1);
		// Status 1 is what the screen carries for a car purchase, as opposed to
		// CarMainMenu.OnlyRemoveAdd.
		assertEquals(1, ((RemoveAddScreen) game.getScreen()).currentStatus);
		assertEquals(100, prefs.getTotalCoin());
		assertFalse(prefs.getVifterBool());
	}

	@Test
	public void stageStaysAmongTheUnlockedOnesAndBackReturnsToMenu() {
		prefs.setStage(3);
		show(new CarSelectionScreen(game));
		// Left is held for two frames from stage 3 and settles on 1, the lowest stage.
		touch(LEFT, ARROWS_Y);
		frames(2);
		play();
		assertEquals(1, prefs.getCurrentStage());

		release();
		show(new CarSelectionScreen(game));
		// Right is held for four frames and stops at 3, the highest unlocked stage.
		touch(RIGHT, ARROWS_Y);
		frames(4);
		play();
		assertEquals(3, prefs.getCurrentStage());
		// No car was touched here, and the car left selected gives two lives.
		assertEquals(2, CarPlayingScreen.carLife);

		release();
		show(new CarSelectionScreen(game));
		back();
		frames(1);
		assertTrue(game.getScreen() instanceof CarMainMenu);
	}
}
