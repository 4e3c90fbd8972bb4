package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.ScreenAdapter;

public class CreditScreen extends ScreenAdapter {

	public CreditScreen(Game game) {
	}
}
