/*
 * Shows the help image or, when music is switched off, a dialog asking whether to enable sound.
 * render picks the path from the static musicStateMain. When it is true, the help background is
 * drawn and a touch or Back moves to another screen. When it is false, music is paused, the
 * setting is saved and the sound on/off dialog is drawn. Both sound buttons set musicStateMain
 * back to true, so the dialog closes after one choice and the stored music preference records
 * which button was picked. pause sets musicStateMain to false unless CarMainMenu.adViewBool is
 * set, which brings up the dialog when the app returns.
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

public class CarHelpScreen implements Screen {
	/**
	 * This is the virtual screen size. The camera is centred on it, so world coordinates are in
	 * these pixel units.
	 */
	int frustrumwidth = 680, frustrumheight = 1024;
	private Game gameHelpObj;
	private SpriteBatch batch;
	private OrthographicCamera camera;
	TextureRegion mainMenuBg;
	Vector3 touchPoint;
	PrefrencesLevel prefLevel;
	public static boolean musicStateMain = true;
	private Rectangle soundOnBtnRect = new Rectangle();
	private Rectangle soundOffBtnRect = new Rectangle();
	public static float stateTime;
	private boolean adViewBool;

	public CarHelpScreen(Game menuGameObj) {
		this.camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		this.gameHelpObj = menuGameObj;
		batch = new SpriteBatch();
		mainMenuBg = CarAssets.MainMenuBG;
		touchPoint = new Vector3();
		prefLevel = new PrefrencesLevel();

		// The hit boxes match where helpDrawFalse draws the icons: the on icon two widths left of
		// centre, the off icon one width right, both two heights below centre.
		soundOnBtnRect.set(frustrumwidth / 2 - CarAssets.soundOn.getRegionWidth() * 2, frustrumheight / 2 - CarAssets.soundOn.getRegionHeight() * 2,
				CarAssets.soundOn.getRegionWidth(), CarAssets.soundOn.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth / 2 + CarAssets.soundOff.getRegionWidth(), frustrumheight / 2 - CarAssets.soundOff.getRegionHeight() * 2,
				CarAssets.soundOff.getRegionWidth(), CarAssets.soundOff.getRegionHeight());

		// The banner is shown and centred only when the in-app flag from preferences is true;
		// otherwise it is hidden.
		if (Resolver.myActionResolver != null) {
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

		if (musicStateMain) {
			helpUpdate();
			helpDraw();
		} else {
			CarAssets.music.pause();
			// This runs every frame while the dialog is up, so false is saved on each frame.
			prefLevel.setMusic(false);
			helpUpdateFalse();
			helpDrawFalse();
		}
	}

	private void helpDrawFalse() {

		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();

		batch.begin();
		batch.draw(CarAssets.commonDialogBg, 0, 0);

		batch.draw(CarAssets.enableSoundText, (frustrumwidth / 2 - CarAssets.enableSoundText.getRegionWidth() / 2), frustrumheight / 2
				+ CarAssets.enableSoundText.getRegionHeight() / 2);

		batch.draw(CarAssets.soundOn, frustrumwidth / 2 - CarAssets.soundOn.getRegionWidth() * 2, frustrumheight / 2 - CarAssets.soundOn.getRegionHeight()
				* 2);

		batch.draw(CarAssets.soundOff, frustrumwidth / 2 + CarAssets.soundOff.getRegionWidth(), frustrumheight / 2 - CarAssets.soundOff.getRegionHeight()
				* 2);
		batch.end();
	}

	private void helpUpdateFalse() {

		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// CarMainMenu.time is a debounce shared across screens: a held Back key acts at most
			// once every 400 ms.
			if (CarMainMenu.time < System.currentTimeMillis()) {
				CarMainMenu.time = System.currentTimeMillis() + 400;
				// Back restores the saved music choice. If the choice is off, music stops but
				// musicStateMain still becomes true, so the dialog closes either way.
				musicStateMain = prefLevel.getMusic();
				if (musicStateMain) {
					CarAssets.music.play();
				} else {
					CarAssets.music.stop();
					musicStateMain = true;
				}
			}
		}

		if (Gdx.input.justTouched()) {

			// unproject converts screen pixels, whose origin is top-left, into camera coordinates
			// so they can be compared with the button rectangles.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				prefLevel.setMusic(true);
				CarAssets.music.play();
				musicStateMain = true;
			} else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				prefLevel.setMusic(false);
				CarAssets.music.pause();
				// Off also closes the dialog; only the saved preference differs from the on case.
				musicStateMain = true;
			}

		}
	}

	private void helpDraw() {

		camera.update();
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();

		batch.begin();
		batch.draw(CarAssets.helpBGRegion, 0, 0);
		batch.end();

	}

	private void helpUpdate() {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {

			if (CarMainMenu.time < System.currentTimeMillis()) {

				CarMainMenu.time = System.currentTimeMillis() + 400;

				gameHelpObj.setScreen(new CarMainMenu(gameHelpObj, false));

			}
		}
		// Any touch on the help image leads to the car selection screen.
		if (Gdx.input.justTouched()) {

			gameHelpObj.setScreen(new CarSelectionScreen(gameHelpObj));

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

		// While an ad is in front, pausing keeps the music state. Otherwise music is paused and
		// the dialog shows on return.
		if (!CarMainMenu.adViewBool) {
			musicStateMain = false;
			prefLevel.setMusic(false);
			CarAssets.music.pause();
		}
	}

	@Override
	public void resume() {

		// Clearing the ad flag makes the next pause count as leaving the app.
		if (CarMainMenu.adViewBool) {

			CarMainMenu.adViewBool = false;

		}

		// helpDrawFalse draws the dialog once here, outside render.
		if (!prefLevel.getMusic()) {
			CarAssets.music.pause();
			helpDrawFalse();
		} else {
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

}
