package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

public class StartGame extends Game{

	public	StartGame() {
		
	}

	@Override
	public void create() {	
		setScreen(new CompanyScreen(this));
	}
	
	/**
	 * Every screen is made anew and shown once, so the one replaced is disposed. The frame that
	 * switched away still draws with it, so that waits until the frame is over.
	 */
	@Override
	public void setScreen(Screen screen) {
		Screen replaced = getScreen();
		super.setScreen(screen);
		if (replaced != null)
			Gdx.app.postRunnable(replaced::dispose);
	}

	@Override
	public void dispose() {
		// Clears every asset the shared manager holds when the game closes.
		CarAssets.manager.clear();
	}

}
