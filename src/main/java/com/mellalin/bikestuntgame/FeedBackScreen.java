/*
 * Shows a two-button dialog over the main menu background, with Rate and Feedback buttons, and
 * sends their touches to the platform resolver. Each render runs updateFeedBack on input and then
 * drawFeedBack, so a touch or Back is handled before the frame is drawn. The button rectangles are
 * set once in the constructor and serve both as draw positions and as hit areas. The static
 * CarMainMenu.time and CarMainMenu.adViewBool are shared with the other screens: the first
 * debounces Back across screen changes, and the second marks the next pause as expected.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Rates the game or sends feedback through the resolver; Back returns to the main menu.
 */
public class FeedBackScreen implements Screen {

	/**
	 * World size in units; because the camera is centred at half of each, the world origin is the
	 * bottom-left corner and y grows upward.
	 */
	int frustrumwidth = 680, frustrumheight = 1024;
	private Game gameFeedBackObj;
	private SpriteBatch batch;
	private OrthographicCamera camera;
	private Vector3 touchPoint = new Vector3();
	private Rectangle rateRectangle = new Rectangle(), feedBackRectangle = new Rectangle();

	public FeedBackScreen(Game menuGameObj) {
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Integer halves (340, 512) centre the view so world x runs 0..680 and y runs 0..1024.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		gameFeedBackObj = menuGameObj;
		batch = new SpriteBatch();
		// Centres the rate button horizontally at world y 600; a 200-wide region gives x = 340 -
		// 100 = 240.
		rateRectangle.set(frustrumwidth / 2 - CarAssets.rateBtn.getRegionWidth() / 2, 600, CarAssets.rateBtn.getRegionWidth(),
				CarAssets.rateBtn.getRegionHeight());
		// The feedback icon is drawn at twice its size.
		feedBackRectangle.set(frustrumwidth / 2 - CarAssets.feedbackBtn.getRegionWidth(), 400,
				CarAssets.feedbackBtn.getRegionWidth() * 2, CarAssets.feedbackBtn.getRegionHeight() * 2);

		// With no resolver, as under the desktop tests, no banner call is made; otherwise both
		// calls get the same getLevelInApp flag.
		if (Resolver.myActionResolver != null) {
			if (new PrefrencesLevel().getLevelInApp()) {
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
		updateFeedBack();
		drawFeedBack();
	}

	private void drawFeedBack() {
		// Must come before setProjectionMatrix so the batch gets the current combined matrix.
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// Draw order is the layering: background, then the dialog, then the buttons on top.
		batch.draw(CarAssets.MainMenuBG, 0, 0);
		batch.draw(CarAssets.commonDialogBg, 0, 0);
		batch.draw(CarAssets.rateBtn, rateRectangle.x, rateRectangle.y);
		// Uses the sized draw so the image fills the doubled rectangle that also serves as its hit
		// area.
		batch.draw(CarAssets.feedbackBtn, feedBackRectangle.x, feedBackRectangle.y, feedBackRectangle.width,
				feedBackRectangle.height);
		batch.end();
	}

	private void updateFeedBack() {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// CarMainMenu.time is a shared debounce deadline; pushing it 400 ms ahead stops a held
			// Back from also firing on the menu that opens next.
			if (CarMainMenu.time < System.currentTimeMillis()) {
				CarMainMenu.time = System.currentTimeMillis() + 400;
				gameFeedBackObj.setScreen(new CarMainMenu(gameFeedBackObj, false));
			}
		}
		if (Gdx.input.justTouched()) {
			// Turns screen pixels, with y pointing down, into world units, so the rectangles can
			// be tested directly.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// Both leave the game for the store or the mail app, so the pause that follows is
			// marked as expected.
			if (rateRectangle.contains(touchPoint.x, touchPoint.y)) {
				CarAssets.playSound(CarAssets.clickSound);
				CarMainMenu.adViewBool = true;
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.openUriRate();
				}
			} else if (feedBackRectangle.contains(touchPoint.x, touchPoint.y)) {
				CarAssets.playSound(CarAssets.clickSound);
				CarMainMenu.adViewBool = true;
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.sendFeedBack();
				}
			}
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
		// Consumes the one-shot flag, as the menu's resume does.
		CarMainMenu.adViewBool = false;
	}

	@Override
	public void dispose() {
		// Only the batch created here is disposed; the drawn regions are static CarAssets fields
		// that other screens also read.
		batch.dispose();
	}

}
