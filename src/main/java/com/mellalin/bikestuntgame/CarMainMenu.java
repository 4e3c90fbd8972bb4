/*
 * Runs the game's main menu as a libGDX Screen drawn in a fixed 680 by 1024 world. On each render
 * frame it either animates, draws and hit-tests the menu, or, while the static musicStateMain is
 * false, shows a two-button sound prompt instead. Two slide-out bars, settings on the left and
 * share options on the right, are toggled by corner buttons, reveal their buttons one at a time,
 * and are kept mutually exclusive. Touches are unprojected through the camera and tested against
 * rectangles set up in the constructor, to switch screens, toggle the music stored in
 * PrefrencesLevel, or call the platform Resolver when one is registered. pause and resume use
 * adViewBool to decide whether leaving the app should force the sound prompt.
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

public class CarMainMenu implements Screen {

	private SpriteBatch batch;
	private boolean settingBool;
	private boolean notifyBool;
	private Rectangle settingRectangle;
	private Rectangle shareRectangle;
	private Rectangle playBtnRect;
	private Rectangle facebookRectangle;
	private OrthographicCamera camera;
	private Game menuGameObj;
	private Rectangle notifyArrowRect;
	/**
	 * Number of buttons currently revealed in the share bar (counterNotify) and the settings bar
	 * (counterSetting), each 0 to 4. Closing a bar with its corner button resets its counter, so
	 * reopening replays the reveal.
	 */
	int counterNotify;
	int counterSetting;
	/**
	 * Millisecond deadline from System.currentTimeMillis; no further bar button is revealed until
	 * the clock passes it.
	 */
	long revealTime;
	private Rectangle soundRectangle,helpRectangle,googlePlayServiceRectangle,whatsAppRectangle,creditsRectangle;
	private Rectangle moreGamRectangle, feedBackRectangle;

	private Rectangle soundOnBtnRect, soundOffBtnRect;
	private Rectangle removeAddRectangle;

	TextureRegion mainMenuBg;
	Vector3 touchPoint;
	float transParentBarY, transParentBarX;
	float settingBarY, settingBarX;
	/**
	 * Direction of the corner-button pulse: false while the scale grows toward 1, true while it
	 * shrinks back to 0.7.
	 */
	boolean maxBool;
	/**
	 * One scale shared by the settings and share corner buttons; updateMainMenu keeps it between
	 * about 0.7 and 1.
	 */
	float scaleX;
	float scaleY;
	float bikeX,bikeY;
	/**
	 * Static, so its value carries across menu instances. When false, render shows the sound
	 * prompt instead of the menu. pause sets it false unless adViewBool is set.
	 */
	public static boolean musicStateMain = true;
	PrefrencesLevel prefLevel;
	/**
	 * Set before handing control to an outside action (share, Facebook, WhatsApp, more games), so
	 * pause keeps the music state and skips the sound prompt. resume clears it.
	 */
	public static boolean adViewBool;
	/**
	 * Static deadline in milliseconds. BACK is ignored until the clock passes it, and each
	 * accepted press pushes it 400 ms further.
	 */
	static long time;
	/**
	 * Virtual viewport size. All draw positions and hit rectangles below are in these world units,
	 * whatever the window size.
	 */
	int frustrumwidth = 680, frustrumheight = 1024;
	public static final int OnlyRemoveAdd = 2;
	float googleAnimStateTime;
	public static float stateTime;

	/**
	 * addBool, together with the stored in-app flag, decides which banner calls run at the end.
	 */
	public CarMainMenu(Game game, boolean addBool) {
		counterNotify = 0;
		counterSetting = 0;
		revealTime = 0;
		scaleX = .70f;
		maxBool = false;
		scaleY = .70f;
		playBtnRect = new Rectangle();
		notifyArrowRect = new Rectangle();
		settingRectangle = new Rectangle();
		shareRectangle = new Rectangle();
		facebookRectangle = new Rectangle();
		soundRectangle = new Rectangle();
		helpRectangle = new Rectangle();
		googlePlayServiceRectangle = new Rectangle();
		whatsAppRectangle = new Rectangle();
		creditsRectangle = new Rectangle();
		feedBackRectangle = new Rectangle();
		moreGamRectangle = new Rectangle();
		soundOnBtnRect = new Rectangle();
		soundOffBtnRect = new Rectangle();
		// Top-right corner, matching where drawMainMenu draws removeAddBtn.
		removeAddRectangle = new Rectangle(frustrumwidth - CarAssets.removeAddBtn.getRegionWidth(), frustrumheight
				- CarAssets.removeAddBtn.getRegionHeight(), CarAssets.removeAddBtn.getRegionWidth(),
				CarAssets.removeAddBtn.getRegionHeight());
		googleAnimStateTime = 0;
		prefLevel = new PrefrencesLevel();
		// Centering the camera on half the frustum makes world (0,0) the bottom-left corner, so
		// draw coordinates and unprojected touches share one space.
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		menuGameObj = game;
		batch = new SpriteBatch();
		// BACK is ignored for the first 500 ms, so a press carried over from the previous screen
		// does not exit the app at once.
		time = System.currentTimeMillis() + 500;
		mainMenuBg = CarAssets.MainMenuBG;
		touchPoint = new Vector3();

		// The bike starts at (455, 580) and slides to the lower left in updateMainMenu.
		// playBtnRect matches the play button drawn at (223, 457) once the slide ends.
		bikeX = 455f;
		bikeY = 580f;
		playBtnRect.set(223, 457, 200, 200);

		transParentBarY = -380;
		transParentBarX = frustrumwidth
				- CarAssets.transParentBar.getRegionWidth()
				+ (CarAssets.notifyBarBtn.getRegionWidth() / 2);

		settingBarY = 0;
		settingBarX = 0;

		// For a sound icon w wide and h high, the on button sits at x = 340 - 2w and the off
		// button at x = 340 + w, both at y = 512 - 2h. These are the same spots drawMenuFalse
		// draws them at.
		soundOnBtnRect.set(frustrumwidth / 2
				- (CarAssets.soundOn.getRegionWidth() * 2), frustrumheight / 2
				- (CarAssets.soundOn.getRegionHeight() * 2),
				CarAssets.soundOn.getRegionWidth(),
				CarAssets.soundOn.getRegionHeight());

		soundOffBtnRect.set(frustrumwidth / 2
				+ (CarAssets.soundOff.getRegionWidth()), frustrumheight / 2
				- (CarAssets.soundOff.getRegionHeight() * 2),
				CarAssets.soundOff.getRegionWidth(),
				CarAssets.soundOff.getRegionHeight());

		// The share-bar rectangles use the same x and y offsets as the draw calls in
		// drawNotifyBar. Share and WhatsApp take the bar's full height as their height.
		shareRectangle.set(frustrumwidth
				- CarAssets.shareBtn.getRegionWidth() - 170,
				CarAssets.transParentBar.getRegionHeight()
						- CarAssets.shareBtn.getRegionHeight() - 160,
				CarAssets.shareBtn.getRegionWidth(),
				CarAssets.transParentBar.getRegionHeight());

		feedBackRectangle.set(CarAssets.creditsBtn.getRegionWidth() + 150,
				20, CarAssets.facebookBtn.getRegionWidth(),
				CarAssets.facebookBtn.getRegionHeight());

		whatsAppRectangle.set(frustrumwidth
				- CarAssets.whatsAppBtn.getRegionWidth() - 10,
				CarAssets.transParentBar.getRegionHeight()
						- CarAssets.whatsAppBtn.getRegionHeight() - 30,
				CarAssets.whatsAppBtn.getRegionWidth(),
				CarAssets.transParentBar.getRegionHeight());

		moreGamRectangle.set(frustrumwidth
				- CarAssets.moreGameBtn.getRegionWidth() - 100,
				CarAssets.transParentBar.getRegionHeight()
						- CarAssets.moreGameBtn.getRegionHeight() - 90,
				CarAssets.moreGameBtn.getRegionWidth(),
				CarAssets.moreGameBtn.getRegionHeight());

		facebookRectangle.set(frustrumwidth
				- CarAssets.facebookBtn.getRegionWidth() - 225,
				CarAssets.transParentBar.getRegionHeight()
						- CarAssets.facebookBtn.getRegionHeight() - 250,
				CarAssets.facebookBtn.getRegionWidth(),
				CarAssets.facebookBtn.getRegionHeight());

		// The settings-bar rectangles follow the offsets used in drawSettingBar and drawSound.
		soundRectangle.set(20, CarAssets.transParentBar.getRegionHeight()
				- CarAssets.soundOn.getRegionHeight() - 30,
				CarAssets.soundOn.getRegionWidth(),
				CarAssets.transParentBar.getRegionHeight());

		helpRectangle.set(CarAssets.helpBtn.getRegionWidth() + 30,
				CarAssets.transParentBar.getRegionHeight()
						- CarAssets.helpBtn.getRegionHeight() - 95,
				CarAssets.helpBtn.getRegionWidth(),
				CarAssets.helpBtn.getRegionHeight());

		creditsRectangle.set(CarAssets.creditsBtn.getRegionWidth() + 100,
				CarAssets.transParentBar.getRegionHeight()
						- CarAssets.shareBtn.getRegionHeight() - 170,
				CarAssets.facebookBtn.getRegionWidth(),
				CarAssets.facebookBtn.getRegionHeight());

		// Centered horizontally on the bottom edge over the animated Google button, using the
		// button's width for both sides.
		googlePlayServiceRectangle.set(frustrumwidth / 2
				- CarAssets.googlePlayServiceBtn.getRegionWidth() / 2, 0,
				CarAssets.googlePlayServiceBtn.getRegionWidth(),
				CarAssets.googlePlayServiceBtn.getRegionWidth());

		// Starts or pauses the shared music to match the saved preference.
		if (prefLevel.getMusic()) {
			CarAssets.music.play();
		} else {
			CarAssets.music.pause();
		}
		// Ad calls run only when a Resolver is registered. Both branches hide the banner, and the
		// in-app path also sets adViewBool.
		if (Resolver.myActionResolver != null) {
			if (prefLevel.getLevelInApp() && addBool) {
				adViewBool = true;
				Resolver.myActionResolver.showBannerAds(false);
				Resolver.myActionResolver.adjustBannerPos(false);
				Resolver.myActionResolver.showAdmobInterestialOnExit(false);
			} else {
				Resolver.myActionResolver.showBannerAds(false);
				Resolver.myActionResolver.adjustBannerPos(false);
			}
		}

	}

	/**
	 * Draws the icon for the saved music state in the sound slot. It is called after the soundOn
	 * placeholder in each settings case, so the off icon covers the placeholder when music is off.
	 */
	private void drawSound() {
		if (prefLevel.getMusic()) {
			batch.draw(CarAssets.soundOn, 20, CarAssets.transParentBar
					.getRegionHeight()
					- CarAssets.soundOn.getRegionHeight() - 30);
		} else {
			batch.draw(CarAssets.soundOff, 20, CarAssets.transParentBar
					.getRegionHeight()
					- CarAssets.soundOn.getRegionHeight() - 30);
		}

	}

	/**
	 * The else branch stores music as off on every frame it runs, so the button pressed in the
	 * prompt decides the final saved value.
	 */
	@Override
	public void render(float delta) {
		if (musicStateMain) {
			updateMainMenu();
			drawMainMenu();
		} else {
			CarAssets.music.pause();
			prefLevel.setMusic(false);
			updateMenuFalse();
			drawMenuFalse();
		}

	}

	/**
	 * Draws the prompt over a black clear: the dialog background, the centered text, and the on
	 * and off icons at the spots their hit rectangles use. It handles no input, so resume can call
	 * it directly for one frame.
	 */
	private void drawMenuFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		batch.draw(CarAssets.commonDialogBg, 0, 0);
		batch.draw(CarAssets.enableSoundText, frustrumwidth / 2
				- CarAssets.enableSoundText.getRegionWidth() / 2, frustrumheight
				/ 2 + CarAssets.enableSoundText.getRegionHeight() / 2);
		batch.draw(CarAssets.soundOn, frustrumwidth / 2
				- (CarAssets.soundOn.getRegionWidth() * 2), frustrumheight / 2
				- (CarAssets.soundOn.getRegionHeight() * 2));
		batch.draw(CarAssets.soundOff, frustrumwidth / 2
				+ (CarAssets.soundOff.getRegionWidth()), frustrumheight / 2
				- (CarAssets.soundOff.getRegionHeight() * 2));

		batch.end();

	}

	/**
	 * Every handled input sets musicStateMain back to true, so the next frame returns to the main
	 * menu.
	 */
	private void updateMenuFalse() {

		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (time < System.currentTimeMillis()) {
				// Renews the grace period, so the menu does not take the still-held key as an exit.
				time = System.currentTimeMillis() + 400;
				// Both branches end with musicStateMain true. Only whether the music plays or
				// stops depends on the saved value.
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
			camera.unproject(touchPoint
					.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// The on and off buttons both leave the prompt. They differ only in the saved
			// preference and in whether the music plays.
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				prefLevel.setMusic(true);
				CarAssets.music.play();
				musicStateMain = true;
			} else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				prefLevel.setMusic(false);
				CarAssets.music.pause();

				musicStateMain = true;
			}

		}

	}

	/**
	 * Draw order sets the layering: background, borders, bike and title, then the buttons, with
	 * the two bars last so they cover the menu.
	 */
	private void drawMainMenu() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(mainMenuBg, 0, 0, mainMenuBg.getRegionWidth(),
				mainMenuBg.getRegionHeight());

		batch.draw(CarAssets.border, 0, frustrumheight - 172,
				CarAssets.border.getRegionWidth(),
				CarAssets.border.getRegionHeight());

		// A negative height mirrors the border vertically, so it hangs down from y 215 as the
		// lower frame.
		batch.draw(CarAssets.border, 0, 215,
				CarAssets.border.getRegionWidth(),
				-CarAssets.border.getRegionHeight());

		// Drawn 20 units larger than its region in each direction.
		batch.draw(CarAssets.bike, bikeX, bikeY,
				CarAssets.bike.getRegionWidth()+20,
				CarAssets.bike.getRegionHeight()+20);

		batch.draw(CarAssets.gameNameRegion,
				frustrumwidth / 2 - CarAssets.gameNameRegion.getRegionWidth()
						/ 2f, frustrumheight - 303,
				CarAssets.gameNameRegion.getRegionWidth(),
				CarAssets.gameNameRegion.getRegionHeight());

		// The play button is drawn only after the bike's slide ends at x 55.
		if (bikeX <= 55) {
			batch.draw(CarAssets.mainMenuPlayBtn, 223, 457,
					CarAssets.mainMenuPlayBtn.getRegionWidth() * 1.2f - 5,
					CarAssets.mainMenuPlayBtn.getRegionHeight() * 1.2f - 5);
		}

		batch.draw(CarAssets.removeAddBtn, frustrumwidth
				- CarAssets.removeAddBtn.getRegionWidth(), frustrumheight
				- CarAssets.removeAddBtn.getRegionHeight(),
				CarAssets.removeAddBtn.getRegionWidth(),
				CarAssets.removeAddBtn.getRegionHeight());

		batch.draw(CarAssets.circle, frustrumwidth / 2
				- CarAssets.circle.getRegionWidth() / 2, 0);
		
		
		// The frame is picked from the looping animation at the accumulated googleAnimStateTime
		// and drawn over the circle.
		batch.draw(CarAssets.googleServiceAnimation.getKeyFrame(googleAnimStateTime, true), frustrumwidth / 2
				- CarAssets.googlePlayServiceBtn.getRegionWidth() / 2, 0);
		// The settings bar is drawn before the share bar, and each clears the other's flag while
		// open. If both flags are set, the settings bar wins in the same frame.
		drawSettingBar();
		drawNotifyBar();

		batch.end();

	}

	/**
	 * Draws the share bar mirrored from the right edge, with its buttons in cumulative stages:
	 * case n draws the first n of WhatsApp, more games, share and Facebook. The corner button is
	 * drawn whether or not the bar is open.
	 */
	private void drawNotifyBar() {
		if (notifyBool) {
			settingBool = false;
			
			// A negative width drawn from x = 680 mirrors the bar so it spans leftward from the
			// right edge.
			batch.draw(CarAssets.transParentBar, frustrumwidth, 0, -CarAssets.transParentBar.getRegionWidth(), CarAssets.transParentBar.getRegionHeight());
			// Reveals one more button every 100 ms, up to 4, so the bar fills in about 400 ms.
			// revealTime is shared with the settings bar, which is fine because only one bar is open
			// at a time.
			if (counterNotify < 4) {
				if (revealTime < System.currentTimeMillis()) {
					revealTime = System.currentTimeMillis() + 100;
					counterNotify++;
				}
			}
			switch (counterNotify) {
			case 0:

				break;
			case 1:
				batch.draw(CarAssets.whatsAppBtn, frustrumwidth
						- CarAssets.whatsAppBtn.getRegionWidth() - 10, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.whatsAppBtn.getRegionHeight() - 30);

				break;
			case 2:
				batch.draw(CarAssets.whatsAppBtn, frustrumwidth
						- CarAssets.whatsAppBtn.getRegionWidth() - 10, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.whatsAppBtn.getRegionHeight() - 30);
				batch.draw(CarAssets.moreGameBtn, frustrumwidth
						- CarAssets.moreGameBtn.getRegionWidth() - 100,
						CarAssets.transParentBar.getRegionHeight()
								- CarAssets.moreGameBtn.getRegionHeight() - 90);
				break;
			case 3:

				batch.draw(CarAssets.whatsAppBtn, frustrumwidth
						- CarAssets.whatsAppBtn.getRegionWidth() - 10, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.whatsAppBtn.getRegionHeight() - 30);
				batch.draw(CarAssets.moreGameBtn, frustrumwidth
						- CarAssets.moreGameBtn.getRegionWidth() - 100,
						CarAssets.transParentBar.getRegionHeight()
								- CarAssets.moreGameBtn.getRegionHeight() - 90);
				batch.draw(CarAssets.shareBtn, frustrumwidth
						- CarAssets.shareBtn.getRegionWidth() - 170,
						CarAssets.transParentBar.getRegionHeight()
								- CarAssets.shareBtn.getRegionHeight() - 160);

				break;
			case 4:

				batch.draw(CarAssets.whatsAppBtn, frustrumwidth
						- CarAssets.whatsAppBtn.getRegionWidth() - 10, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.whatsAppBtn.getRegionHeight() - 30);
				batch.draw(CarAssets.moreGameBtn, frustrumwidth
						- CarAssets.moreGameBtn.getRegionWidth() - 100,
						CarAssets.transParentBar.getRegionHeight()
								- CarAssets.moreGameBtn.getRegionHeight() - 90);
				batch.draw(CarAssets.shareBtn, frustrumwidth
						- CarAssets.shareBtn.getRegionWidth() - 170,
						CarAssets.transParentBar.getRegionHeight()
								- CarAssets.shareBtn.getRegionHeight() - 160);
				batch.draw(CarAssets.facebookBtn, frustrumwidth
						- CarAssets.facebookBtn.getRegionWidth() - 225,
						CarAssets.transParentBar.getRegionHeight()
								- CarAssets.facebookBtn.getRegionHeight() - 250);

				break;

			}
		}

		// Origin (0,0) with a negative width keeps the pulsing button anchored at the bottom-right
		// corner while scaleX and scaleY change.
		batch.draw(CarAssets.notifyBarBtn,
				frustrumwidth, 0, 0, 0,
				-CarAssets.notifyBarBtn.getRegionWidth(),
				CarAssets.notifyBarBtn.getRegionHeight(), scaleX, scaleY, 0);

	}

	/**
	 * Settings counterpart of drawNotifyBar: sound, help, credits and then feedback appear one per
	 * 100 ms tick. drawSound overlays the real sound state on the soundOn placeholder.
	 */
	private void drawSettingBar() {
		if (settingBool) {
			notifyBool = false;
			batch.draw(CarAssets.transParentBar,
					0, 0, CarAssets.transParentBar.getRegionWidth(),
					CarAssets.transParentBar.getRegionHeight());
			if (counterSetting < 4) {
				if (revealTime < System.currentTimeMillis()) {
					revealTime = System.currentTimeMillis() + 100;
					counterSetting++;
				}
			}
			switch (counterSetting) {
			case 0:

				break;
			case 1:
				batch.draw(CarAssets.soundOn, 20, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.soundOn.getRegionHeight() - 30);
				drawSound();

				break;
			case 2:
				batch.draw(CarAssets.soundOn, 20, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.soundOn.getRegionHeight() - 30);
				batch.draw(CarAssets.helpBtn, CarAssets.helpBtn
						.getRegionWidth() + 30, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.helpBtn.getRegionHeight() - 95);
				drawSound();
				break;
			case 3:
				batch.draw(CarAssets.soundOn, 20, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.soundOn.getRegionHeight() - 30);
				batch.draw(CarAssets.helpBtn, CarAssets.helpBtn
						.getRegionWidth() + 30, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.helpBtn.getRegionHeight() - 95);
				batch.draw(CarAssets.creditsBtn, CarAssets.creditsBtn
						.getRegionWidth() + 100, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.shareBtn.getRegionHeight() - 170);
				drawSound();

				break;

			case 4:
				batch.draw(CarAssets.soundOn, 20, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.soundOn.getRegionHeight() - 30);
				batch.draw(CarAssets.helpBtn, CarAssets.helpBtn
						.getRegionWidth() + 30, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.helpBtn.getRegionHeight() - 95);
				batch.draw(CarAssets.creditsBtn, CarAssets.creditsBtn
						.getRegionWidth() + 100, CarAssets.transParentBar
						.getRegionHeight()
						- CarAssets.shareBtn.getRegionHeight() - 170);
				batch.draw(CarAssets.feedbackBtn, CarAssets.creditsBtn
						.getRegionWidth() + 150, 20);
				drawSound();
				break;

			}

		}

		// Scaled about its bottom-left origin, so the pulse stays anchored in the corner.
		batch.draw(CarAssets.settingBtn,
				0, 0, 0, 0,
				CarAssets.settingBtn.getRegionWidth(),
				CarAssets.settingBtn.getRegionHeight(), scaleX, scaleY, 0);

	}

	/**
	 * Runs once per frame before drawing. It advances the animations, handles BACK, then processes
	 * at most one new touch.
	 */
	private void updateMainMenu() {
		googleAnimStateTime+=Gdx.graphics.getDeltaTime();
		// At 10 units per frame, the bike takes 40 frames to go from x 455 to 55, ending at y 180.
		if (bikeX > 55) {
			bikeX -= 10;
			bikeY -= 10;
		}

		// The pulse steps 0.007 per frame. Going from 0.7 to 1 takes about 43 frames and the same
		// back, so a full cycle is about 86 frames.
		if (maxBool == false) {
			scaleX = scaleX + .007f;
			scaleY = scaleY + .007f;

			if (scaleX >= 1) {

				maxBool = true;
			}
		} else {
			scaleX = scaleX - .007f;
			scaleY = scaleY - .007f;

			if (scaleX <= .7f) {

				maxBool = false;

			}
		}

		// On the main menu, once the static time deadline has passed, BACK pauses the music and
		// ends the process.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (time < System.currentTimeMillis()) {
				time = System.currentTimeMillis() + 400;
				CarAssets.music.pause();
				System.exit(0);
			}

		}

		// Rebuilt each frame from the unscaled region sizes, so the hit area stays full size while
		// the drawn button pulses.
		settingRectangle.set(0, 0,
				CarAssets.settingBtn.getRegionWidth(),
				CarAssets.settingBtn.getRegionHeight());

		notifyArrowRect.set(frustrumwidth
				- CarAssets.notifyBarBtn.getRegionWidth(), 0,
				CarAssets.notifyBarBtn.getRegionWidth(),
				CarAssets.notifyBarBtn.getRegionHeight());

		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint
					.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// Play, the share toggle and the settings toggle form one chain, so a touch triggers
			// at most one of them. The checks after the chain are independent and still run in the
			// same frame, even after setScreen.
			if (playBtnRect.contains(touchPoint.x, touchPoint.y)) {
				CarAssets.playSound(CarAssets.clickSound);
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("MainMenu play btn");
					Resolver.myActionResolver.Doquery();
				}
				menuGameObj.setScreen(new CarSelectionScreen(menuGameObj));
			} else if (notifyArrowRect.contains(touchPoint.x, touchPoint.y)) {
				CarAssets.playSound(CarAssets.clickSound);
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("MainMenu notify btn");
				}
				// Opening the share bar closes settings. Closing it resets counterNotify, so the
				// next opening replays the reveal.
				if (!notifyBool) {
					settingBool = false;
					notifyBool = true;
				} else {

					notifyBool = false;
					counterNotify = 0;

				}
			} else if (settingRectangle.contains(touchPoint.x, touchPoint.y)) {
				CarAssets.playSound(CarAssets.clickSound);
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("MainMenu setting btn");
				}

				// Opening settings leaves notifyBool set here; drawSettingBar clears it when it
				// draws.
				if (!settingBool) {

					settingBool = true;
				} else {
					settingBool = false;
					counterSetting = 0;

				}
			}

			// Checked no matter which bar is open.
			if (removeAddRectangle.contains(touchPoint.x, touchPoint.y)) {
				CarAssets.playSound(CarAssets.clickSound);
				menuGameObj.setScreen(new RemoveAddScreen(menuGameObj, OnlyRemoveAdd));
			}

			// Bar buttons respond as soon as the bar flag is set, however many buttons the reveal
			// counter has shown.
			if (settingBool) {
				// Toggles both the saved preference and the playing music. The analytics call is
				// skipped when getaddEnable is true.
				if (soundRectangle.contains(touchPoint.x, touchPoint.y)) {
					CarAssets.playSound(CarAssets.clickSound);
					if (Resolver.myActionResolver != null
							&& !prefLevel.getaddEnable()) {
						Resolver.myActionResolver.flurry("Sound btn clicked");
					}

					if (prefLevel.getMusic()) {

						CarAssets.music.pause();
						prefLevel.setMusic(false);
					} else {
						CarAssets.music.play();
						prefLevel.setMusic(true);
					}
				} else if (helpRectangle.contains(touchPoint.x, touchPoint.y)) {
					if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.flurry("MainMenu help btn");
					}
					CarAssets.playSound(CarAssets.clickSound);
					menuGameObj.setScreen(new CarHelpScreen(menuGameObj));
				} else if (feedBackRectangle.contains(touchPoint.x,
						touchPoint.y)) {
					CarAssets.playSound(CarAssets.clickSound);
					menuGameObj.setScreen(new FeedBackScreen(menuGameObj));

				} else if (creditsRectangle.contains(touchPoint.x,
						touchPoint.y)) {
					CarAssets.playSound(CarAssets.clickSound);
					menuGameObj.setScreen(new CreditScreen(menuGameObj));

				}

			}

			// Each of these hands off to the platform, so adViewBool is set first. That keeps
			// pause from forcing the sound prompt when the app goes to the background.
			if (notifyBool) {
				if (shareRectangle.contains(touchPoint.x, touchPoint.y)) {
					CarAssets.playSound(CarAssets.clickSound);

					adViewBool = true;
                    if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.flurry("Share button clicked");
						Resolver.myActionResolver.share("");
					}
				} else if (facebookRectangle.contains(touchPoint.x,
						touchPoint.y)) {
					CarAssets.playSound(CarAssets.clickSound);

					adViewBool = true;
                    if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.flurry("googlePlusBtn Btn clicked");
						Resolver.myActionResolver.facebook(prefLevel.getCurrentStage()
								);
					}

				} else if (whatsAppRectangle.contains(touchPoint.x,
						touchPoint.y)) {
					adViewBool = true;
					CarAssets.playSound(CarAssets.clickSound);
                    if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.openWhatsAppSharing();
						Resolver.myActionResolver.flurry("WhatsApp Btn clicked");
					}

				} else if (moreGamRectangle.contains(touchPoint.x,
						touchPoint.y)) {
					adViewBool = true;
					CarAssets.playSound(CarAssets.clickSound);

                    if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.flurry("MoreApp button clicked");
						Resolver.myActionResolver.openUri();
					}
				}
			}

			// Accepted only when both bars are closed.
			if (!notifyBool && !settingBool
					&& googlePlayServiceRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("MainMenu googlePlayService btn");
				}
				CarAssets.playSound(CarAssets.clickSound);
				menuGameObj
						.setScreen(new GooglePlayServiceScreen(menuGameObj));
			}
		}

	}

	/**
	 * Left empty: the camera keeps its fixed 680 by 1024 view, so the world is stretched to fit
	 * the window.
	 */
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	/**
	 * Empty, so switching screens with setScreen does not free the batch; only dispose does.
	 */
	@Override
	public void hide() {

	}

	/**
	 * Unless an outside action was started from this menu, going to the background saves music as
	 * off and sets musicStateMain false, so the sound prompt appears on return.
	 */
	@Override
	public void pause() {
		if (!adViewBool) {
			musicStateMain = false;
			prefLevel.setMusic(false);
			CarAssets.music.pause();
		}
	}

	/**
	 * Clears adViewBool, so the next pause is handled as a normal one.
	 */
	@Override
	public void resume() {
		if (adViewBool) {
			adViewBool = false;
		}

		// When music is saved as off, one prompt frame is drawn here at once. From then on, render
		// picks the screen by musicStateMain.
		if (!prefLevel.getMusic()) {
			CarAssets.music.pause();
			drawMenuFalse();
		} else {
			musicStateMain = true;

		}

	}

	/**
	 * Frees only the SpriteBatch. The textures and music come from CarAssets and are not released
	 * here.
	 */
	@Override
	public void dispose() {
		System.out.println("car dispose");
		batch.dispose();
	}

}
