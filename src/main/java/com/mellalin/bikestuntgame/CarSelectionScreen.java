package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.ScreenAdapter;

public class CarSelectionScreen extends ScreenAdapter {

	public CarSelectionScreen(Game game) {
	}
}
