/*
 * Checks the opening screens frame by frame: the splash must give way to the main menu once assets
 * load, and the loading bar must never shrink, reach 375, then hand over to car selection.
 */
package com.mellalin.bikestuntgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GdxTestBase {

	@Test
	public void splashPlaysTheLogoThenOpensTheMenuOnceLoaded() {
		StartGame start = new StartGame();
		start.create();
		CompanyScreen splash = (CompanyScreen) start.getScreen();
		assertEquals(26, splash.logoAnimation.getKeyFrames().length);
		// The 100-frame cap makes a splash that never leaves fail the assertion below instead of
		// hanging the test.
		for (int i = 0; i < 100 && start.getScreen() == splash; i++)
			start.render();
		assertTrue(start.getScreen() instanceof CarMainMenu);
		assertTrue(CarAssets.manager.isFinished());
	}

	@Test
	public void loadingScreenFillsItsBarThenOpensCarSelection() {
		// Clearing the manager first forces a fresh load, so the loop below watches real progress.
		CarAssets.manager.clear();
		CarAssets.loadAssets();
		LoadingScreen loading = show(new LoadingScreen(game));
		float fill = loading.x_fill;
		while (!CarAssets.manager.isFinished()) {
			frames(1);
			assertTrue(loading.x_fill >= fill);
			fill = loading.x_fill;
		}
		CarAssets.getLoadAssets();
		frames(1);
		assertEquals(375, loading.x_fill, 0.01f);
		// The loading screen must stay for exactly 27 more frames and switch on the next one.
		frames(27);
		assertEquals(loading, game.getScreen());
		frames(1);
		assertTrue(game.getScreen() instanceof CarSelectionScreen);
	}
}
