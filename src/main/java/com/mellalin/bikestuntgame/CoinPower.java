/*
 * Holds a coin's hit box in world units, sized from the coin region divided by 64. updateCoin
 * moves the box to the given position.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.math.Rectangle;

public class CoinPower {
	
	Rectangle coinRectangle;
	float coinWidth,coinHeight,coinX,coinY;
	float x =0;
	float y =0;

	public CoinPower(float x, float y) {

		this.x =x;
		this.y= y;
        coinRectangle = new Rectangle();
        coinWidth= (CarAssets.coinRegion.getRegionWidth()/64f);
        coinHeight=(CarAssets.coinRegion.getRegionHeight()/64f);
			
	}
	

	/**
	 * The x and y arguments set coinRectangle; the x and y fields set in the constructor are not
	 * read here.
	 */
	public void updateCoin(float x, float y) {

		coinX=x;
		coinY=y;
		coinRectangle.set(coinX, coinY, coinWidth, coinHeight);

	}
	

}
