package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.ScreenAdapter;

public class FeedBackScreen extends ScreenAdapter {

	public FeedBackScreen(Game game) {
	}
}
