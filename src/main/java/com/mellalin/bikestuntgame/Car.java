/*
 * Models the player's vehicle in world units, which are texture pixels divided by 64, and keeps
 * carRectObj in step with its position for collision tests. update adds the given acceleration to
 * car_Y. It steers sideways by accelerometer tilt on Android or by the arrow keys elsewhere, then
 * clamps car_X to the road edges of the current theme. While CarWorld.collisionTimeSlow lies in
 * the future, steering stops and car_Y moves back by a quarter of the acceleration.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

public class Car {

	public float car_Height = CarAssets.carRegion1.getRegionHeight() / 64.0f;
	public float car_HeightVert = CarAssets.carRegion1.getRegionHeight() / 64.0f;

	/**
	 * The width is divided by 1.5, so a 96-pixel region gives 96/64/1.5 = 1.0 units and the hit
	 * box is narrower than the region.
	 */
	public float car_width = (CarAssets.carRegion1.getRegionWidth() / 64.0f) / 1.5f;
	/**
	 * This centres the car on x = 5.3125.
	 */
	public float car_X = 5.3125f - car_width / 2f;
	public float car_Y = 2;
	float deviceAccelaration;
	public Rectangle carRectObj;
	PrefrencesLevel prefLevel = new PrefrencesLevel();

	public Car() {
		carRectObj = new Rectangle(car_X, car_Y, car_width, car_HeightVert);
	}

	public void update(float deltaTime, float accelration) {
		
		if (CarWorld.collisionTimeSlow < System.currentTimeMillis()) {
			car_Y += (accelration);

			if (Gdx.app.getType() == Application.ApplicationType.Android) {
			
				deviceAccelaration = Gdx.input.getAccelerometerX();
				// Tilt within ±2 is ignored as a dead zone. Beyond it, a reading of 3 over 0.016 s
				// moves car_X left by 2*3*0.016 = 0.096 units.
				if (deviceAccelaration > 2 || deviceAccelaration < -2)
				car_X -= 2 * deviceAccelaration * deltaTime;
			}
			
			else {

				if (Gdx.input.isKeyPressed(Keys.LEFT)) {
					
					car_X -= (10 * deltaTime);

				}
				if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
					car_X += (10 * deltaTime);
				}
			}

			// Themes other than 1 to 4 leave car_X unclamped.
			switch (CarWorld.currentTheme) {
			case 1:
				car_X = MathUtils.clamp(car_X, 1.40f+ 0.25f, 8.0f);
				break;

			case 2:
				car_X = MathUtils.clamp(car_X, 1.65f+0.05f, 7.8f);
				break;

			case 3:
				car_X = MathUtils.clamp(car_X, 1.40f+ 1.2f, 7.2f);
				break;

			case 4:
				car_X = MathUtils.clamp(car_X, 1.40f+ 1.4f, 7.1f);
				break;

			default:
				break;
			}
			carRectObj.set(car_X, car_Y, car_width, car_HeightVert);
		} else {
			car_Y -= (accelration / 4);
			carRectObj.set(car_X, car_Y, car_width, car_HeightVert);

		}

	}

}
