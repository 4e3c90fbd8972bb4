/*
 * Keeps hit rectangles for two obstacle kinds in world units of 64 texture pixels, sized from
 * CarAssets regions at construction, so those regions must be loaded first. updateObstacle moves
 * the stone box for code 1 and the stopper box for code 2, and ignores other codes.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.math.Rectangle;

public class Obstacle {

	float stoneObstacleX , stoneObstacleY, stopperObstacleX, stopperObstacleY;
	float x = 0,y = 0;

	float stoneWidth = CarAssets.stoneRegion.getRegionWidth()/64f;
	/**
	 * Stone height is cut to a quarter, so a 64-pixel-tall region gives 0.25 units.
	 */
	float stoneHeight = CarAssets.stoneRegion.getRegionHeight()/64f/4f;

	float stopperWidth = CarAssets.stopperRegion.getRegionWidth()/64f;
	float stopperHeight = CarAssets.stopperRegion.getRegionHeight()/64f;

	/**
	 * Sits at (-10,-10) with zero size until the first stone update.
	 */
	Rectangle stoneObstacleRect = new Rectangle(-10,-10,0,0);
	Rectangle stopperObstacleRect = new Rectangle();

	public void updateObstacle(float x, float y, int type) {


		switch (type) {
		case 1: 
			this.stoneObstacleX = x;
			this.stoneObstacleY = y;
			stoneObstacleRect.set(stoneObstacleX, stoneObstacleY, stoneWidth, stoneHeight);
			break;
		case 2: 
			this.stopperObstacleX = x;
			this.stopperObstacleY = y;
			stopperObstacleRect.set(stopperObstacleX, stopperObstacleY, stopperWidth, stopperHeight);
			break;
		default:
			break;
		}
	}

}
