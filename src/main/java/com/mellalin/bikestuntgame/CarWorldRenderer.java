package com.mellalin.bikestuntgame;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws the world with its own camera that follows the car.
 */
public class CarWorldRenderer {

	public CarWorldRenderer(SpriteBatch batch, CarWorld world) {
	}

	public void render(float delta) {
	}
}
