/*
 * Holds every game asset in public static fields and fills them in two steps. loadAssets queues
 * the files on the shared AssetManager, the caller lets the manager finish loading, and
 * getLoadAssets then builds the regions, sounds, animations, music and font from it. Both steps
 * find most files by reflection over the class's public fields, so a field's name and type decide
 * which file is read. Calling getLoadAssets before the manager has finished makes manager.get
 * throw. playSound is the one call made during play, and it gates every effect on the saved
 * preference.
 */
package com.mellalin.bikestuntgame;

import java.lang.reflect.Field;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Every texture, animation, sound and font the game uses. Each TextureRegion field below is the
 * whole of data/<field name>.png and each Sound field is data/<field name>.wav, so adding a field
 * and its file is all a new image or sound needs. MainMenuBG is cut from MainMenuTexture.
 */
public class CarAssets {

	/**
	 * One manager owns every loaded Texture, Sound and Music, so the regions built from them stay
	 * valid only as long as the manager keeps them.
	 */
	public static AssetManager manager = new AssetManager();

	public static Texture MainMenuTexture;
	public static TextureRegion MainMenuBG;

	public static TextureRegion AcceleratorRegion, NextLevelBtn, RetryBtn, ReumeBtn, achievement, bike, border,
			circle, coinRegion, commonDialogBg, creditsBtn, currentLevelText, distanceBar, distanceIcon, emptyBarReg,
			enableSoundText, exitBtn, facebookBtn, feedbackBtn, fillBarReg, fuelIcon, fuelText, gameNameRegion,
			gameOverText, gamePausedText, googlePlayServiceBtn, googlePlayServiceText, googlePlaySignIn, helpBGRegion,
			helpBtn, invincibleIcon, invincibleRegion, laterRegion, leaderBoard, levelCompletedText, magnetIcon,
			magnetRegion, mainMenuPlayBtn, moreGameBtn, nitroBoostIcon, nitroBoostRegion, notifyBarBtn, pauseBtn,
			payNowBtn, payNowText, removeAddBtn, repairRegion, settingBtn, shareBtn, soundOff, soundOn, speedUpText,
			stoneRegion, stopperRegion, tiltScreen, tiltText, timeIcon, timerRegion, totalCoinText, transParentBar,
			whatsAppBtn;

	// The other four cars, the road of each theme, and what car selection, feedback, credits and the
	// game-complete dialog show.
	public static TextureRegion carRegion1, carRegion2, carRegion3, carRegion4, carRegion5;
	public static TextureRegion roadRegion1, roadRegion2, roadRegion3, roadRegion4;
	public static TextureRegion lockRegion, arrowBtn, rateBtn, creditsBGRegion, gameCompletedText;

	public static Animation<TextureRegion> startAnimation, googleServiceAnimation;

	public static Sound blastSound, breakSound, clickSound, coinSound, gameOverSound, hitSound, powerUpSound,
			speedUpSound;
	public static Music music;
	public static BitmapFont scoreFontfnt;

	/**
	 * These are package-private ints, so getFields never returns them; they set how many numbered
	 * frame files each animation reads.
	 */
	static final int START_FRAMES = 4, GOOGLE_FRAMES = 2;

	/**
	 * Queues every file on the manager; the manager loads them a little each update().
	 */
	public static void loadAssets() {
		manager.load("data/MainMenuTexture.png", Texture.class);
		// getFields returns only public fields, in no fixed order, and the order does not matter
		// because each file is named after its own field. Fields of other types, such as the
		// animations, music, font and manager, fall through both tests.
		for (Field field : CarAssets.class.getFields()) {
			// MainMenuBG is skipped because it has no file of its own.
			if (field.getType() == TextureRegion.class && !field.getName().equals("MainMenuBG"))
				manager.load(file(field, ".png"), Texture.class);
			else if (field.getType() == Sound.class)
				manager.load(file(field, ".wav"), Sound.class);
		}
		for (int i = 1; i <= START_FRAMES; i++)
			manager.load("data/startAnimation" + i + ".png", Texture.class);
		for (int i = 1; i <= GOOGLE_FRAMES; i++)
			manager.load("data/googleServiceAnimation" + i + ".png", Texture.class);
		manager.load("data/music.wav", Music.class);
	}

	/**
	 * Builds every member from what the manager has loaded; call it once loading is done.
	 */
	public static void getLoadAssets() {
		MainMenuTexture = manager.get("data/MainMenuTexture.png", Texture.class);
		// The region covers the top-left 680x1024 pixels of the texture, the size of the screens'
		// view.
		MainMenuBG = new TextureRegion(MainMenuTexture, 0, 0, 680, 1024);
		try {
			for (Field field : CarAssets.class.getFields()) {
				if (field.getType() == TextureRegion.class && !field.getName().equals("MainMenuBG"))
					field.set(null, new TextureRegion(manager.get(file(field, ".png"), Texture.class)));
				else if (field.getType() == Sound.class)
					field.set(null, manager.get(file(field, ".wav"), Sound.class));
			}
		} catch (IllegalAccessException e) {
			// It is rethrown as libGDX's unchecked exception so callers need no throws clause.
			throw new GdxRuntimeException(e);
		}
		// At 0.6 s per frame the four start frames run for 2.4 s; the two Google frames take 0.4 s
		// each.
		startAnimation = new Animation<TextureRegion>(0.6f, frames("startAnimation", START_FRAMES));
		googleServiceAnimation = new Animation<TextureRegion>(0.4f, frames("googleServiceAnimation", GOOGLE_FRAMES));
		music = manager.get("data/music.wav", Music.class);
		// This class never starts the music; it only sets it to repeat.
		music.setLooping(true);
		// This is the built-in default font, drawn at twice its size.
		scoreFontfnt = new BitmapFont();
		scoreFontfnt.getData().setScale(2);
	}

	private static String file(Field field, String extension) {
		return "data/" + field.getName() + extension;
	}

	private static TextureRegion[] frames(String name, int count) {
		TextureRegion[] frames = new TextureRegion[count];
		for (int i = 0; i < count; i++)
			frames[i] = new TextureRegion(manager.get("data/" + name + (i + 1) + ".png", Texture.class));
		return frames;
	}

	/**
	 * Plays the sound only while the saved "Music" preference is on.
	 */
	public static void playSound(Sound sound) {
		// The preference is read anew on every call, so turning sound off takes effect on the very
		// next effect played.
		if (new PrefrencesLevel().getMusic())
			sound.play();
	}
}
