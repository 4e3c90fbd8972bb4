/*
 * Draws one frame of CarWorld. First the camera moves so the car rides 2 units above the bottom of
 * a 680x1024-pixel view measured in world units. Then the road, coins, obstacles, power-ups and
 * car are drawn in that order, each over the last. All sizes are the images' pixel sizes divided
 * by 64.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * Draws the world with its own camera that follows the car.
 */
public class CarWorldRenderer {

	/**
	 * The 680x1024 view in world units of 64 px.
	 */
	static final float FRUSTUM_WIDTH = 680 / 64f;
	static final float FRUSTUM_HEIGHT = 1024 / 64f;
	/**
	 * How far above the bottom of the view the car rides.
	 */
	static final float CAR_LIFT = 2;

	CarWorld world;
	OrthographicCamera cam;
	SpriteBatch batch;

	public CarWorldRenderer(SpriteBatch batch, CarWorld world) {
		this.world = world;
		this.batch = batch;
		cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
	}

	public void render(float delta) {
		// The centre is car_Y - 2 + 8, so the view spans car_Y - 2 to car_Y + 14.
		cam.position.y = world.car.car_Y - CAR_LIFT + FRUSTUM_HEIGHT / 2;
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		drawRoad();
		for (CoinPower coin : world.coins)
			draw(CarAssets.coinRegion, coin.coinRectangle);
		draw(CarAssets.stoneRegion, world.obstacle.stoneObstacleRect);
		draw(CarAssets.stopperRegion, world.obstacle.stopperObstacleRect);
		TextureRegion[] powers = { CarAssets.nitroBoostRegion, CarAssets.fuelIcon, CarAssets.magnetRegion,
				CarAssets.timerRegion, CarAssets.repairRegion, CarAssets.invincibleRegion };
		// powers is in type order, so each image lands on its own rectangle in world.powerRects.
		for (int i = 0; i < powers.length; i++)
			draw(powers[i], world.powerRects[i]);
		drawCar();
		batch.end();
	}

	/**
	 * The theme's road image, one view tall, laid twice to cover the view wherever it stands.
	 */
	private void drawRoad() {
		TextureRegion[] roads = { CarAssets.roadRegion1, CarAssets.roadRegion2, CarAssets.roadRegion3,
				CarAssets.roadRegion4 };
		float bottom = cam.position.y - FRUSTUM_HEIGHT / 2;
		// This snaps to the tile at or below the view's bottom. A bottom of 20 gives tile 16,
		// drawing 16 to 32 and 32 to 48 over a view of 20 to 36; Math.floor keeps this right below
		// 0.
		float tileY = (float) Math.floor(bottom / FRUSTUM_HEIGHT) * FRUSTUM_HEIGHT;
		batch.draw(roads[CarWorld.currentTheme - 1], 0, tileY, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		batch.draw(roads[CarWorld.currentTheme - 1], 0, tileY + FRUSTUM_HEIGHT, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
	}

	/**
	 * The car's box is narrower than its image, so the image is centred on the box.
	 */
	private void drawCar() {
		TextureRegion[] cars = { CarAssets.carRegion1, CarAssets.carRegion2, CarAssets.carRegion3, CarAssets.carRegion4,
				CarAssets.carRegion5 };
		TextureRegion region = cars[world.userCarChoice - 1];
		Car car = world.car;
		float width = region.getRegionWidth() / 64f;
		// A 128-pixel image is 2 units wide and starts 1 unit left of the box's centre.
		batch.draw(region, car.car_X + car.car_width / 2 - width / 2, car.car_Y, width, region.getRegionHeight() / 64f);
	}

	/**
	 * Draws the region at its own size from the corner of the thing's box.
	 */
	private void draw(TextureRegion region, Rectangle box) {
		batch.draw(region, box.x, box.y, region.getRegionWidth() / 64f, region.getRegionHeight() / 64f);
	}
}
