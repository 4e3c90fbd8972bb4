/*
 * A libGDX screen with Google Play sign-in, achievement and leaderboard buttons, plus a second
 * mode that asks whether to enable sound. Each frame render() picks the mode from the static
 * musicStateMain flag, then polls input and draws for that mode. pause() switches to the sound
 * prompt unless CarMainMenu.adViewBool is set, and the three Play buttons set it before calling
 * the resolver. The back key shares the CarMainMenu.time debounce with the menu screen.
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

public class GooglePlayServiceScreen implements Screen {

	/**
	 * World size in camera units. Centering the camera on half of each value puts the origin at
	 * the bottom-left, so x runs 0..680 and y runs 0..1024, upward.
	 */
	int frustrumwidth = 680;
	int frustrumheight = 1024;
	private TextureRegion googleBg;

	/**
	 * Field initializers run in order, so this must stay below the two size fields it reads.
	 */
	private OrthographicCamera camera = new OrthographicCamera(frustrumwidth, frustrumheight);
	private Game gameGoogleplay;
	private SpriteBatch batch;
	private Vector3 touchPoint;
	Rectangle acheivementRect = new Rectangle();
	Rectangle multiplayerRect = new Rectangle();
	Rectangle leaderBoardRect = new Rectangle();
	Rectangle googleSignInRect = new Rectangle();
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();
	private PrefrencesLevel levelSharedPref;
	/**
	 * Static, so its value carries over between instances of this screen. False means render()
	 * shows the sound prompt instead of the Play buttons.
	 */
	public static boolean musicStateMain = true;

	public GooglePlayServiceScreen(Game menuGameObj) {
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		gameGoogleplay = menuGameObj;
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		levelSharedPref = new PrefrencesLevel();
		// Each hit rectangle must match the coordinates its button is drawn at in drawGoogle().
		// Buttons are scaled 1.5x and centered on x = 340. For example, a 200-wide region becomes
		// 300 wide and starts at 340 - 150 = 190.
		googleSignInRect.set(frustrumwidth / 2 - (CarAssets.googlePlaySignIn.getRegionWidth() * 1.5f) / 2,
				frustrumheight / 2 + (CarAssets.googlePlaySignIn.getRegionHeight() * 1),
				CarAssets.googlePlaySignIn.getRegionWidth() * 1.5f, CarAssets.googlePlaySignIn.getRegionHeight() * 1.5f);
		acheivementRect.set(frustrumwidth / 2 - (CarAssets.achievement.getRegionWidth() * 1.5f) / 2,
				frustrumheight / 2 - (CarAssets.achievement.getRegionHeight()),
				CarAssets.achievement.getRegionWidth() * 1.5f, CarAssets.achievement.getRegionHeight() * 1.5f);
		leaderBoardRect.set(frustrumwidth / 2 - (CarAssets.leaderBoard.getRegionWidth() * 1.5f) / 2,
				frustrumheight / 2 - (CarAssets.leaderBoard.getRegionHeight()) * 3,
				CarAssets.leaderBoard.getRegionWidth() * 1.5f, CarAssets.leaderBoard.getRegionHeight() * 1.5f);
		// The sound buttons are drawn at native size in drawGoogleFalse(). "On" starts two widths
		// left of center and "off" starts one width right of center.
		soundOnBtnRect.set(frustrumwidth / 2 - (CarAssets.soundOn.getRegionWidth() * 2), frustrumheight / 2 - (CarAssets.soundOn.getRegionHeight() * 2), CarAssets.soundOn.getRegionWidth(),
				CarAssets.soundOn.getRegionHeight());

		soundOffBtnRect.set(frustrumwidth / 2 + (CarAssets.soundOff.getRegionWidth() ), frustrumheight / 2 - (CarAssets.soundOff.getRegionHeight() * 2), CarAssets.soundOff.getRegionWidth(),
				CarAssets.soundOff.getRegionHeight());
		// Banner visibility and position follow the stored in-app flag. The step is skipped when
		// no resolver is set.
		if (Resolver.myActionResolver != null) {
			if (levelSharedPref.getLevelInApp()) {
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
			updateGoogle();
			drawGoogle();

		} else {
			// While the prompt is up, the music is paused and the off state is saved on every
			// frame.
			CarAssets.music.pause();
			levelSharedPref.setMusic(false);
			updateGoogleFalse();
			drawGoogleFalse();

		}
	}

	private void updateGoogleFalse() {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {

			// isKeyPressed stays true on every frame the key is held. The 400 ms window stops one
			// press from firing repeatedly.
			if (CarMainMenu.time < System.currentTimeMillis()) {
				CarMainMenu.time = System.currentTimeMillis() + 400;
				// In prompt mode, back turns music on and returns to the Play buttons.
				musicStateMain = true;
				levelSharedPref.setMusic(true);
				CarAssets.music.play();

			}
		}
		if (Gdx.input.justTouched()) {
			// Converts the touch from screen pixels (y down) into world units so it can be tested
			// against the rectangles.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				levelSharedPref.setMusic(true);
				CarAssets.music.play();
				musicStateMain = true;

			} else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				levelSharedPref.setMusic(false);
				CarAssets.music.pause();
				// Both choices set the flag back to true, so either button closes the prompt;
				// "off" only keeps the music paused.
				musicStateMain = true;

			}

		}

	}

	private void drawGoogleFalse() {
		// The prompt clears to black, while the Play screen clears to white.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(CarAssets.commonDialogBg, 0, 0);
		batch.draw(CarAssets.enableSoundText, ((frustrumwidth / 2) - (CarAssets.enableSoundText.getRegionWidth() / 2)),
				((frustrumheight / 2) + (CarAssets.enableSoundText.getRegionHeight() / 2)));
		batch.draw(CarAssets.soundOn, frustrumwidth / 2 - (CarAssets.soundOn.getRegionWidth() * 2), frustrumheight / 2 - (CarAssets.soundOn.getRegionHeight() * 2));
		batch.draw(CarAssets.soundOff, frustrumwidth / 2 + (CarAssets.soundOff.getRegionWidth() ), frustrumheight / 2 - (CarAssets.soundOff.getRegionHeight() * 2));
		
		batch.end();

	}

	private void drawGoogle() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(CarAssets.MainMenuBG, 0, 0, CarAssets.MainMenuBG.getRegionWidth(), CarAssets.MainMenuBG.getRegionHeight());

		// The top border sits 172 units below the top edge.
		batch.draw(CarAssets.border, 0, frustrumheight - 172, CarAssets.border.getRegionWidth(), CarAssets.border.getRegionHeight());
		// negative height draws the lower border flipped
		batch.draw(CarAssets.border, 0, 215, CarAssets.border.getRegionWidth(), -CarAssets.border.getRegionHeight());
		batch.draw(CarAssets.bike, 55, 180, CarAssets.bike.getRegionWidth() + 20, CarAssets.bike.getRegionHeight() + 20);
		batch.draw(CarAssets.commonDialogBg, 0, 0);
		// Drawn at twice its size, so subtracting one full region width centers it on x = 340.
		batch.draw(CarAssets.googlePlayServiceText, (frustrumwidth / 2) - (CarAssets.googlePlayServiceText.getRegionWidth()),
				(frustrumheight - (CarAssets.googlePlayServiceText.getRegionHeight() * 2)), CarAssets.googlePlayServiceText.getRegionWidth() * 2,
				CarAssets.googlePlayServiceText.getRegionHeight() * 2);
		batch.draw(CarAssets.googlePlaySignIn, frustrumwidth / 2 - (CarAssets.googlePlaySignIn.getRegionWidth() * 1.5f) / 2,
				frustrumheight / 2 + (CarAssets.googlePlaySignIn.getRegionHeight() * 1), CarAssets.googlePlaySignIn.getRegionWidth() * 1.5f,
				CarAssets.googlePlaySignIn.getRegionHeight() * 1.5f);
		batch.draw(CarAssets.achievement, frustrumwidth / 2 - (CarAssets.achievement.getRegionWidth() * 1.5f) / 2, frustrumheight / 2 - (CarAssets.achievement.getRegionHeight()),
				CarAssets.achievement.getRegionWidth() * 1.5f, CarAssets.achievement.getRegionHeight() * 1.5f);
		batch.draw(CarAssets.leaderBoard, frustrumwidth / 2 - (CarAssets.leaderBoard.getRegionWidth() * 1.5f) / 2,
				frustrumheight / 2 - (CarAssets.leaderBoard.getRegionHeight()) * 3, CarAssets.leaderBoard.getRegionWidth() * 1.5f, CarAssets.leaderBoard.getRegionHeight() * 1.5f);

		batch.end();

	}

	private void updateGoogle() {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {

			if (CarMainMenu.time < System.currentTimeMillis()) {
				CarMainMenu.time = System.currentTimeMillis() + 400;
				// Replaces this screen with a new main menu. Nothing here disposes this screen's
				// batch.
				gameGoogleplay.setScreen(new CarMainMenu(gameGoogleplay, false));

			}

		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The else-if chain lets one touch trigger at most one button.
			if (acheivementRect.contains(touchPoint.x, touchPoint.y)) {
				// Setting adViewBool makes any pause() that happens while it is true leave the
				// music and mode alone. resume() clears it again.
				CarMainMenu.adViewBool = true;
				System.out.println("achievement clicked");
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("GoogleServiceScreen Achievement Btn Clicked");
					Resolver.myActionResolver.showAchievmentGooglePlay();
				}

			} else if (leaderBoardRect.contains(touchPoint.x, touchPoint.y)) {
				CarMainMenu.adViewBool = true;
				System.out.println("leadedrboard clicked");
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("GoogleServiceScreen LeaderBoard Btn Clicked");
					Resolver.myActionResolver.showLeaderBoardGooglePlay();
				}

			} else if (googleSignInRect.contains(touchPoint.x, touchPoint.y)) {
				CarMainMenu.adViewBool = true;
				System.out.println("google Sign In  clicked");
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("GoogleServiceScreen SignIn Btn Clicked");

					Resolver.myActionResolver.loginGooglePlay();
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
		// Without the flag, pausing mutes the music, saves that setting and switches to the sound
		// prompt.
		if (!CarMainMenu.adViewBool) {
			musicStateMain = false;
			levelSharedPref.setMusic(false);
			CarAssets.music.pause();
		}

	}

	@Override
	public void resume() {
		if (CarMainMenu.adViewBool) {
			CarMainMenu.adViewBool = false;

		}
		// A saved off setting keeps the music paused and draws the prompt at once. Otherwise the
		// Play buttons are restored.
		if (!levelSharedPref.getMusic()) {
			CarAssets.music.pause();

			drawGoogleFalse();

		} else {
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {
		// Only the batch is disposed; the CarAssets regions drawn here are left alone.
		batch.dispose();
	}

}
