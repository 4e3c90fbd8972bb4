package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;

public class StartGame extends Game{

	public	StartGame() {
		
	}

	@Override
	public void create() {	
		setScreen(new CompanyScreen(this));
	}
	
	@Override
	public void dispose() {
		// Clears every asset the shared manager holds when the game closes.
		CarAssets.manager.clear();
	}

}
