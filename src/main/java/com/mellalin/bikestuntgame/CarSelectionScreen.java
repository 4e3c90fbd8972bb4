/*
 * Runs the car and stage picker on a fixed 680x1024 view. Each frame, updateSelection reads
 * touches and Back, then drawSelection paints the coin total, the cars with their locks and
 * prices, the stage arrows and Play. Car ownership and the coin total live in PrefrencesLevel and
 * are read fresh on every use, so a purchase shows on the next frame. Play writes the chosen stage
 * back as the current stage, which CarWorld reads to pick its theme, and passes the car number to
 * CarPlayingScreen.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Picks one of the five cars and a stage among those unlocked, then starts the race. Car 1 is
 * free; cars 2 to 5 stay locked until bought with the saved coins.
 */
public class CarSelectionScreen implements Screen {

	/**
	 * This is the virtual view size; the camera maps it onto the screen whatever the screen's
	 * pixel size.
	 */
	int frustrumwidth = 680, frustrumheight = 1024;
	/**
	 * Coins each car costs, car 1 first.
	 */
	private static final int[] PRICES = { 0, 300, 700, 1200, 2000 };
	private Game gameSelectionObj;
	private SpriteBatch batch;
	private OrthographicCamera camera;
	private Vector3 touchPoint = new Vector3();
	private PrefrencesLevel prefLevel = new PrefrencesLevel();
	private TextureRegion[] cars;
	/**
	 * These are the hit boxes for the five cars, sized from their images, in view units.
	 */
	private Rectangle[] carRectangles = new Rectangle[5];
	private Rectangle leftRectangle = new Rectangle(), rightRectangle = new Rectangle(), playRectangle = new Rectangle();
	/**
	 * Car numbers run from 1 to 5, and the index into cars, carRectangles and PRICES is the number
	 * minus one.
	 */
	private int chosenCar = 1;
	/**
	 * This is the stage shown between the arrows, which keep it between 1 and getStage.
	 */
	private int chosenStage;

	public CarSelectionScreen(Game game) {
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		gameSelectionObj = game;
		batch = new SpriteBatch();
		cars = new TextureRegion[] { CarAssets.carRegion1, CarAssets.carRegion2, CarAssets.carRegion3, CarAssets.carRegion4,
				CarAssets.carRegion5 };
		// One row of five cars, 126 units apart.
		for (int i = 0; i < 5; i++)
			carRectangles[i] = new Rectangle(40 + i * 126, 560, cars[i].getRegionWidth(), cars[i].getRegionHeight());
		// The arrows sit at y 385, each 40 units in from its side; the right arrow's x is 680 - 40
		// - its width.
		leftRectangle.set(40, 385, CarAssets.arrowBtn.getRegionWidth(), CarAssets.arrowBtn.getRegionHeight());
		rightRectangle.set(frustrumwidth - 40 - CarAssets.arrowBtn.getRegionWidth(), 385, CarAssets.arrowBtn.getRegionWidth(),
				CarAssets.arrowBtn.getRegionHeight());
		playRectangle.set(frustrumwidth / 2 - CarAssets.mainMenuPlayBtn.getRegionWidth() / 2, 150,
				CarAssets.mainMenuPlayBtn.getRegionWidth(), CarAssets.mainMenuPlayBtn.getRegionHeight());
		// The picker starts at the stage last played.
		chosenStage = prefLevel.getCurrentStage();

		if (Resolver.myActionResolver != null) {
			// While getLevelInApp is true the banner shows, centred; otherwise it is hidden and
			// placed at the right.
			if (prefLevel.getLevelInApp()) {
				Resolver.myActionResolver.showBannerAds(true);
				Resolver.myActionResolver.adjustBannerPos(true);
			} else {
				Resolver.myActionResolver.showBannerAds(false);
				Resolver.myActionResolver.adjustBannerPos(false);
			}
		}
	}

	@Override
	public void render(float delta) {
		// Input is handled before drawing so a touch shows its effect in the same frame.
		updateSelection();
		drawSelection();
	}

	private void drawSelection() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// The background goes first and the dialog frame over it, since later draws cover earlier
		// ones.
		batch.draw(CarAssets.MainMenuBG, 0, 0);
		batch.draw(CarAssets.commonDialogBg, 0, 0);

		batch.draw(CarAssets.totalCoinText, frustrumwidth / 2 - CarAssets.totalCoinText.getRegionWidth() / 2, 880);
		// The coin total is drawn just right of its label.
		CarAssets.scoreFontfnt.draw(batch, " " + prefLevel.getTotalCoin(),
				frustrumwidth / 2 + CarAssets.totalCoinText.getRegionWidth() / 2, 920);

		for (int i = 0; i < 5; i++) {
			Rectangle rect = carRectangles[i];
			// The chosen car is drawn a fifth larger about its centre.
			float scale = i + 1 == chosenCar ? 1.2f : 1;
			// Putting the origin at half the width and height makes the 1.2 scale grow from the
			// centre: a 100x60 car becomes 120x72, spilling 10 and 6 units on each side.
			batch.draw(cars[i], rect.x, rect.y, rect.width / 2, rect.height / 2, rect.width, rect.height, scale, scale, 0);
			if (!unlocked(i + 1)) {
				batch.draw(CarAssets.lockRegion, rect.x + rect.width / 2 - CarAssets.lockRegion.getRegionWidth() / 2,
						rect.y + rect.height / 2 - CarAssets.lockRegion.getRegionHeight() / 2);
				// Each locked car shows its price below its box, 10 units in and 10 units down.
				CarAssets.scoreFontfnt.draw(batch, "" + PRICES[i], rect.x + 10, rect.y - 10);
			}
		}

		// The left arrow is the right one mirrored by a negative width from its right edge.
		batch.draw(CarAssets.arrowBtn, leftRectangle.x + leftRectangle.width, leftRectangle.y, -leftRectangle.width,
				leftRectangle.height);
		batch.draw(CarAssets.arrowBtn, rightRectangle.x, rightRectangle.y);
		batch.draw(CarAssets.currentLevelText, frustrumwidth / 2 - CarAssets.currentLevelText.getRegionWidth() / 2, 400);
		CarAssets.scoreFontfnt.draw(batch, " " + chosenStage,
				frustrumwidth / 2 + CarAssets.currentLevelText.getRegionWidth() / 2, 440);

		batch.draw(CarAssets.mainMenuPlayBtn, playRectangle.x, playRectangle.y);
		batch.end();
	}

	private void updateSelection() {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// CarMainMenu.time is shared by the screens. Back is read as held rather than as a
			// fresh press, so after a switch the next screen ignores it for 400 ms instead of
			// switching again on the same press.
			if (CarMainMenu.time < System.currentTimeMillis()) {
				CarMainMenu.time = System.currentTimeMillis() + 400;
				gameSelectionObj.setScreen(new CarMainMenu(gameSelectionObj, false));
			}
		}
		if (Gdx.input.justTouched()) {
			// This turns screen pixels into view units, with y pointing up, so they can be tested
			// against the rectangles.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			for (int car = 1; car <= 5; car++) {
				if (carRectangles[car - 1].contains(touchPoint.x, touchPoint.y)) {
					CarAssets.playSound(CarAssets.clickSound);
					// Touching an owned car selects it. A locked car is bought if the coins allow,
					// but it stays unselected until touched again; with 1000 coins, buying car 3
					// at 700 leaves 300.
					if (unlocked(car)) {
						chosenCar = car;
					} else if (prefLevel.getTotalCoin() >= PRICES[car - 1]) {
						prefLevel.setTotalCoins(prefLevel.getTotalCoin() - PRICES[car - 1]);
						unlock(car);
					} else {
						// Status 1 offers the cars for purchase.
						gameSelectionObj.setScreen(new RemoveAddScreen(gameSelectionObj, 1));
					}
				}
			}
			// Each arrow stops at its end: the left one does nothing at stage 1, and the right one
			// does nothing at the highest stage getStage reports.
			if (leftRectangle.contains(touchPoint.x, touchPoint.y) && chosenStage > 1) {
				CarAssets.playSound(CarAssets.clickSound);
				chosenStage--;
			} else if (rightRectangle.contains(touchPoint.x, touchPoint.y) && chosenStage < prefLevel.getStage()) {
				CarAssets.playSound(CarAssets.clickSound);
				chosenStage++;
			} else if (playRectangle.contains(touchPoint.x, touchPoint.y)) {
				CarAssets.playSound(CarAssets.clickSound);
				// The stage must be saved before the switch, because CarWorld's constructor reads
				// getCurrentStage to choose the theme.
				prefLevel.setCurrentStage(chosenStage);
				gameSelectionObj.setScreen(new CarPlayingScreen(gameSelectionObj, chosenCar));
			}
		}
	}

	private boolean unlocked(int car) {
		// Car 1, and any number outside 2 to 5, counts as unlocked.
		switch (car) {
		case 2:
			return prefLevel.getTyphoonBool();
		case 3:
			return prefLevel.getTornadoBool();
		case 4:
			return prefLevel.getFuertoBool();
		case 5:
			return prefLevel.getVifterBool();
		default:
			return true;
		}
	}

	/**
	 * Car 1 has no case because it is always owned; the key strings are the same ones the
	 * activity's paid writes.
	 */
	private void unlock(int car) {
		switch (car) {
		case 2:
			prefLevel.setTyphoonBool("typhoon", true);
			break;
		case 3:
			prefLevel.setTornadoBool("tornado", true);
			break;
		case 4:
			prefLevel.setFuertoBool("fuerto", true);
			break;
		case 5:
			prefLevel.setVifterBool("vifter", true);
			break;
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Only the batch is owned here; the textures belong to CarAssets.manager.
		batch.dispose();
	}

}
