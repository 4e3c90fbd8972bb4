package com.mellalin.bikestuntgame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainMenuTest extends GdxTestBase {

	@Test
	public void playOpensCarSelection() {
		show(new CarMainMenu(game, false));
		touch(300, 550);
		frames(1);
		assertTrue(game.getScreen() instanceof CarSelectionScreen);
	}
}
