/*
 * Holds hit rectangles for collectible power-ups in world units, where 64 texture pixels make one
 * unit. Sizes are taken from the CarAssets regions when a Power is built, so those regions must
 * already be loaded. updatePower moves one rectangle per call: codes 1 to 6 select boost, fuel,
 * magnet, timer, repair and invincible, and any other code changes nothing.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.math.Rectangle;

public class Power {

	float x=0 , y=0;

	Rectangle BoostPowerRect = new Rectangle();
	Rectangle FuelPowerRect = new Rectangle();
	Rectangle magnetRectangle = new Rectangle();
	Rectangle timerRectangle = new Rectangle();
	Rectangle invincibleRectangle = new Rectangle();
	Rectangle repairRectangle = new Rectangle();
	Rectangle nitroRectangle = new Rectangle();
	public float boostPowerX , boostPowerY ,fuelPowerX,fuelPowerY,magnetX,magnetY,timerX,timerY,repairX,repairY,invincibleX,invincibleY;


	/**
	 * A 128-pixel-wide region yields a width of 2 units.
	 */
	public float boostWidth = CarAssets.nitroBoostRegion.getRegionWidth()/64f;
	public float boostHeight = CarAssets.nitroBoostRegion.getRegionHeight()/64f;

	public float fuelWidth = CarAssets.fuelIcon.getRegionWidth()/64f;
	public float fuelHeight = CarAssets.fuelIcon.getRegionHeight()/64f;

	/**
	 * The magnet box is shrunk by a further 1.2; a 96-pixel region gives 1.5 units, then 1.25.
	 */
	public float magnetWidth = CarAssets.magnetRegion.getRegionWidth()/64f/1.2f;
	public float magnetHeight = CarAssets.magnetRegion.getRegionHeight()/64f/1.2f;

	public float timerWidth = CarAssets.timerRegion.getRegionWidth()/64f;
	public float timerHeight = CarAssets.timerRegion.getRegionHeight()/64f;

	public float repairWidth = CarAssets.repairRegion.getRegionWidth()/64f;
	public float repairHeight = CarAssets.repairRegion.getRegionHeight()/64f;

	public float invincibleWidth = CarAssets.invincibleRegion.getRegionWidth()/64f;
	public float invincibleHeight = CarAssets.invincibleRegion.getRegionHeight()/64f;


	public void updatePower(float x, float y, int type) {


		switch (type) {
		case 1: 
			this.boostPowerX = x;
			this.boostPowerY = y;
			// The position is also kept in the per-type fields, which read 0 until that type is
			// first updated.
			BoostPowerRect.set(boostPowerX, boostPowerY, boostWidth, boostHeight);
			break;
		case 2: 
			this.fuelPowerX = x;
			this.fuelPowerY = y;
			FuelPowerRect.set(fuelPowerX, fuelPowerY , fuelWidth, fuelHeight);
			break;
		case 3 :
			this.magnetX = x;
			this.magnetY = y;
			magnetRectangle.set(magnetX, magnetY,magnetWidth , magnetHeight);
			break;
		case 4 :
			this.timerX = x;
			this.timerY = y;
			timerRectangle.set(timerX, timerY,timerWidth , timerHeight);
			break;
		case 5 :
			this.repairX = x;
			this.repairY = y;
			repairRectangle.set(repairX, repairY,repairWidth , repairHeight);
			break;
		case 6 :
			this.invincibleX = x;
			this.invincibleY = y;
			invincibleRectangle.set(invincibleX, invincibleY,invincibleWidth , invincibleHeight);
			break;
		default:
			break;
		}
	}
}
