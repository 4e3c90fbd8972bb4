/*
 * Shows the credits image on a 680x1024 view; Back or any touch, checked before drawing each
 * frame, switches to a new CarMainMenu.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Shows the credits; Back or a touch returns to the main menu.
 */
public class CreditScreen implements Screen {

	int frustrumwidth = 680, frustrumheight = 1024;
	private Game gameCreditObj;
	private SpriteBatch batch;
	private OrthographicCamera camera;

	public CreditScreen(Game menuGameObj) {
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		gameCreditObj = menuGameObj;
		batch = new SpriteBatch();

		// This uses the same banner rule as the car selection screen: the banner is shown and
		// centred while getLevelInApp is true.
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
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// CarMainMenu.time holds off Back for 400 ms across screen switches, since a held key
			// reads as pressed on every frame.
			if (CarMainMenu.time < System.currentTimeMillis()) {
				CarMainMenu.time = System.currentTimeMillis() + 400;
				gameCreditObj.setScreen(new CarMainMenu(gameCreditObj, false));
			}
		}
		if (Gdx.input.justTouched()) {
			// A touch needs no delay, because justTouched is true for one frame only.
			gameCreditObj.setScreen(new CarMainMenu(gameCreditObj, false));
		}

		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(CarAssets.creditsBGRegion, 0, 0);
		batch.end();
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
		// Only the batch belongs to this screen; the image is owned by CarAssets.manager.
		batch.dispose();
	}

}
