/*
 * Sets up libGDX once per JVM without a window and resets shared state before every test. Tests
 * drive screens by stubbing the mocked Input with touch, back and release, then calling show or
 * frames to render on the test thread with the static delta. game, input and prefs are static so
 * that helpers and later test classes reuse them, and freshState puts back every static flag that
 * the screens share.
 */
package com.mellalin.bikestuntgame;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.BeforeClass;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

/**
 * Runs the game's screens headless on the test thread: a mocked GL, a 680x1024 window so screen
 * and world coordinates differ only in the flipped y, real assets and real preferences.
 */
public abstract class GdxTestBase {

	/**
	 * Static so that a test can change frame time, as RaceTest does, and freshState restores 1/60
	 * s.
	 */
	static float delta = 1 / 60f;
	static Input input;
	static StartGame game;
	static PrefrencesLevel prefs;

	@BeforeClass
	public static void startGdx() {
		// Later test classes reuse the game and assets that the first one built.
		if (game != null)
			return;
		GL20 gl = mock(GL20.class);
		// Handles of 1 and success flags for compile and link let shader programs, such as
		// SpriteBatch's, build against the mock.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the backend from rendering, so frames run only when a test calls
		// render.
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		// Set after the application is created, replacing the headless graphics with a fixed size
		// and the test's delta.
		Gdx.graphics = new MockGraphics() {
			public int getWidth() {
				return 680;
			}

			public int getHeight() {
				return 1024;
			}

			public float getDeltaTime() {
				return delta;
			}
		};
		// Input is a Mockito mock, so every unstubbed query returns false or 0 until a helper
		// stubs it.
		input = mock(Input.class);
		Gdx.input = input;
		CarAssets.loadAssets();
		// Loads all assets synchronously before getLoadAssets reads them into the CarAssets
		// fields.
		CarAssets.manager.finishLoading();
		CarAssets.getLoadAssets();
		game = new StartGame();
	}

	@Before
	public void freshState() {
		prefs = new PrefrencesLevel();
		// Clearing and flushing gives each test empty preferences, since prefs is shared storage.
		prefs.pref.clear();
		prefs.pref.flush();
		release();
		// A null resolver makes screens skip platform calls unless a test installs a mock.
		Resolver.myActionResolver = null;
		// A zero deadline lets Back act at once, and the true music flags mean no sound prompt is
		// showing.
		CarMainMenu.time = 0;
		CarMainMenu.adViewBool = false;
		CarMainMenu.musicStateMain = CarHelpScreen.musicStateMain = GooglePlayServiceScreen.musicStateMain = RemoveAddScreen.musicStateMain = true;
		CarWorld.coinCounter = 0;
		delta = 1 / 60f;
	}

	/** Holds a touch at world point (x, y) for the next frames. */
	static void touch(float x, float y) {
		when(input.justTouched()).thenReturn(true);
		when(input.isTouched()).thenReturn(true);
		when(input.getX()).thenReturn((int) x);
		// Flips y for screen space: world (340, 640) becomes screen (340, 384).
		when(input.getY()).thenReturn((int) (1024 - y));
	}

	/** One frame with a touch at world point (x, y), then the finger lifts. */
	static void tap(float x, float y) {
		touch(x, y);
		frames(1);
		release();
	}

	/** Holds Back, once the debounce of an earlier screen change has run out. */
	static void back() {
		// Clears the 400 ms Back debounce that an earlier screen change may have set.
		CarMainMenu.time = 0;
		when(input.isKeyPressed(Keys.BACK)).thenReturn(true);
	}

	static void release() {
		// Resetting drops every stub, so touch and Back both end here.
		org.mockito.Mockito.reset(input);
	}

	/** Sets the screen, then renders it one frame. */
	static <T extends com.badlogic.gdx.Screen> T show(T screen) {
		game.setScreen(screen);
		screen.render(delta);
		return screen;
	}

	/**
	 * Renders whichever screen is current at each step, so a screen change takes effect on the
	 * next frame.
	 */
	static void frames(int count) {
		for (int i = 0; i < count; i++)
			game.getScreen().render(delta);
	}
}
