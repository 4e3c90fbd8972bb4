/*
 * Plays a logo animation while CarAssets loads, then switches to the main menu. The constructor
 * loads the logo atlas, calls CarAssets.loadAssets and builds a 26-frame animation at 0.2 s per
 * frame. Each render calls update, which polls CarAssets.manager, and then draw. As soon as the
 * manager reports completion, update calls CarAssets.getLoadAssets and replaces this screen with
 * CarMainMenu, even if the animation has not finished.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CompanyScreen implements Screen {
	private Game gameCompanyScreen;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private TextureRegion region;
	private float stateTime;
	int frustrumwidth = 682, frustrumheight = 1024;
	public static TextureAtlas companyTextureAtlas;
	public static Texture texture;
	boolean isAssestLoaded;

	PrefrencesLevel preflLevel;

	public Animation<TextureRegion> logoAnimation;

	public CompanyScreen(StartGame startGame) {
		gameCompanyScreen = startGame;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);

		batch = new SpriteBatch();
		companyTextureAtlas = new TextureAtlas(Gdx.files.internal("data/logo.txt"));
		CarAssets.loadAssets();

		// findRegion with index -1 looks up a region by name alone; a name missing from the atlas
		// yields a null frame.
		logoAnimation = new Animation<TextureRegion>(0.2f, companyTextureAtlas.findRegion("1", -1), companyTextureAtlas.findRegion("2", -1),
				companyTextureAtlas.findRegion("3", -1), companyTextureAtlas.findRegion("4", -1), companyTextureAtlas.findRegion("5", -1),
				companyTextureAtlas.findRegion("6", -1), companyTextureAtlas.findRegion("7", -1), companyTextureAtlas.findRegion("8", -1),
				companyTextureAtlas.findRegion("9", -1), companyTextureAtlas.findRegion("10", -1), companyTextureAtlas.findRegion("11", -1),
				companyTextureAtlas.findRegion("12", -1), companyTextureAtlas.findRegion("13", -1), companyTextureAtlas.findRegion("14", -1),
				companyTextureAtlas.findRegion("15", -1), companyTextureAtlas.findRegion("16", -1), companyTextureAtlas.findRegion("17", -1),
				companyTextureAtlas.findRegion("18", -1), companyTextureAtlas.findRegion("19", -1), companyTextureAtlas.findRegion("20", -1),
				companyTextureAtlas.findRegion("21", -1), companyTextureAtlas.findRegion("22", -1), companyTextureAtlas.findRegion("23", -1),
				companyTextureAtlas.findRegion("24", -1), companyTextureAtlas.findRegion("25", -1), companyTextureAtlas.findRegion("26", -1));

	}

	@Override
	public void render(float delta) {
		update();
		draw();
	}

	private void draw() {
		camera.update();

		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();

		batch.begin();
		// Frame 0 supplies the size, and every frame is drawn at twice that size, centred on the
		// screen. For example, a 100×50 frame is drawn at 200×100 from (341-100, 512-50) = (241,
		// 462).
		batch.draw(logoAnimation.getKeyFrame(stateTime, false), frustrumwidth / 2 - logoAnimation.getKeyFrame(0, false).getRegionWidth(), frustrumheight / 2
				- logoAnimation.getKeyFrame(0, false).getRegionHeight(), logoAnimation.getKeyFrame(0, false).getRegionWidth() * 2, logoAnimation
				.getKeyFrame(0, false).getRegionHeight() * 2);
		batch.end();

	}

	private void update() {
		// true once asset loading is completed
		if (CarAssets.manager.update())
		{
			isAssestLoaded = true;

			// This runs in the same update that switches screens below.
			CarAssets.getLoadAssets();

		}
		if (logoAnimation.isAnimationFinished(stateTime)) {

			// Once the 5.2 s run (26 × 0.2) is over, stateTime jumps back to 4, which is frame
			// index 20, so the last six frames repeat until loading ends.
			stateTime = 4f;

		}

		if (isAssestLoaded) {

			gameCompanyScreen.setScreen(new CarMainMenu(gameCompanyScreen, false));

		} else
			stateTime += Gdx.graphics.getDeltaTime();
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
		// This frees the batch and the static logo atlas, so logo regions must not be drawn
		// afterwards.
		batch.dispose();
		companyTextureAtlas.dispose();
	}

}
