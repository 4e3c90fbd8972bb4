/*
 * Plays CarPlayingScreen headless and checks CarWorld's rules through its static state. race()
 * runs the ready animation with one-second frames, then moves every coin, obstacle and power far
 * up the road so that only items a test places meet the car. A test then places an item at x(w),
 * y(w), renders frames and checks lives, speed, coins, HUD timers or the state. The timers are
 * wall-clock deadlines in milliseconds, so some tests sleep or compare against
 * System.currentTimeMillis.
 */
package com.mellalin.bikestuntgame;

import static com.mellalin.bikestuntgame.CarPlayingScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.HeadlessApplication;

public class RaceTest extends GdxTestBase {

	/** Runs the ready animation out and one running frame, on a road cleared of everything. */
	static CarWorld race(int car) {
		// One-second frames end the ready animation within three frames; the later frames go back
		// to 1/60 s.
		delta = 1;
		CarPlayingScreen screen = show(new CarPlayingScreen(game, car));
		frames(2);
		assertEquals(GAME_READY, state);
		frames(1);
		delta = 1 / 60f;
		frames(1);
		assertEquals(GAME_RUNNING, state);
		CarWorld w = screen.world;
		for (CoinPower coin : w.coins)
			coin.updateCoin(0, 1000);
		for (int type = 1; type <= 6; type++) {
			w.obstacle.updateObstacle(0, 1000, type);
			w.power.updatePower(0, 1000, type);
		}
		return w;
	}

	/** What is at the car now is met on the next frame. */
	static float x(CarWorld w) {
		return w.car.car_X;
	}

	static float y(CarWorld w) {
		// One unit ahead of the car, where an item is reached on the next frame.
		return w.car.car_Y + 1;
	}

	@Test
	public void readyAnimationThenRunningWithTheCarsLives() {
		for (int car = 1; car <= 5; car++) {
			race(car);
			// Car n starts with n + 1 lives, and every race starts 500 from the goal.
			assertEquals(car + 1, carRemainingLife);
			assertEquals(500, CarWorld.distanceRemaining);
		}
	}

	@Test
	public void arrowKeysSteerWithinTheThemesRoad() {
		// Each row holds a stage, then the x where holding Left stops, then the x where holding
		// Right stops; stages 1 and 16 have different road widths.
		float[][] edges = { { 1, 1.65f, 8 }, { 16, 2.8f, 7.1f } };
		for (float[] stage : edges) {
			prefs.setCurrentStage((int) stage[0]);
			CarWorld w = race(1);
			when(input.isKeyPressed(Keys.LEFT)).thenReturn(true);
			frames(60);
			assertEquals(stage[1], x(w), 0);
			when(input.isKeyPressed(Keys.LEFT)).thenReturn(false);
			when(input.isKeyPressed(Keys.RIGHT)).thenReturn(true);
			frames(60);
			assertEquals(stage[2], x(w), 0);
			release();
		}
	}

	@Test
	public void pedalsChangeSpeedWithinBounds() {
		CarWorld w = race(1);
		// Quarter-second frames make speed changes large enough to check per frame.
		delta = 0.25f;
		// (620, 160) is the accelerator; one frame gives 6, and four more reach MAX_SPEED.
		touch(620, 160);
		frames(1);
		assertEquals(6, w.speed, 0.01);
		frames(4);
		assertEquals(CarWorld.MAX_SPEED, w.speed, 0);
		// (60, 160) brakes from MAX_SPEED to 9 in one frame, then down to MIN_SPEED.
		touch(60, 160);
		frames(1);
		assertEquals(9, w.speed, 0.01);
		frames(4);
		assertEquals(CarWorld.MIN_SPEED, w.speed, 0);
	}

	@Test
	public void coinRaisesTheCountAndTheMagnetTakesNearOnes() {
		CarWorld w = race(1);
		w.coins[0].updateCoin(x(w), y(w));
		// The second coin lies 2.5 to the side and is missed until the type 3 power pulls it in.
		w.coins[1].updateCoin(x(w) + 2.5f, y(w));
		frames(1);
		assertEquals(1, CarWorld.coinCounter);
		w.power.updatePower(x(w), y(w), 3);
		frames(2);
		assertEquals(2, CarWorld.coinCounter);
	}

	@Test
	public void obstacleCostsALifeAndSlowsOrIsBlastedWhenInvincible() {
		CarWorld w = race(3);
		// On car 3, which starts with 4 lives, an obstacle takes one life, drops speed to
		// MIN_SPEED and pushes the car back on the next frame.
		w.obstacle.updateObstacle(x(w), y(w), 1);
		frames(1);
		assertEquals(3, carRemainingLife);
		assertEquals(CarWorld.MIN_SPEED, w.speed, 0);
		float carY = w.car.car_Y;
		frames(1);
		assertTrue(w.car.car_Y < carY);

		// After the type 6 power, a type 2 obstacle costs no life and is thrown more than 10 units
		// ahead of the car.
		w.power.updatePower(x(w), y(w), 6);
		frames(1);
		w.obstacle.updateObstacle(x(w), y(w), 2);
		frames(1);
		assertEquals(3, carRemainingLife);
		assertTrue(w.obstacle.stopperObstacleY > w.car.car_Y + 10);
	}

	@Test
	public void powerUpsFillTheirHudTimers() throws InterruptedException {
		CarWorld w = race(1);
		CarWorld.fuelpowerUpTime = System.currentTimeMillis() + 5000;
		// One life makes the extra life from a power easy to see: 1 becomes 2.
		carRemainingLife = 1;
		for (int type = 1; type <= 6; type++)
			w.power.updatePower(x(w), y(w), type);
		frames(1);
		assertEquals(100, fuelPercentage, 0);
		assertEquals(200, nitroBoostPowerWidth, 0);
		assertEquals(200, magnetPowerWidth, 0);
		assertEquals(200, invinciblePowerWidth, 0);
		assertEquals(2, carRemainingLife);
		// After a 50 ms sleep, picking type 5 again must leave timeRemaining at the value read
		// before the sleep.
		long left = CarWorld.timeRemaining;
		Thread.sleep(50);
		w.power.updatePower(x(w), y(w), 5);
		frames(1);
		assertTrue(CarWorld.timerBool);
		assertTrue(w.speed > 4);
		assertEquals(left, CarWorld.timeRemaining);
		assertEquals(2, carRemainingLife);
	}

	@Test
	public void reachingTheDistanceCompletesTheLevelAndNextUnlocksTheNextTier() {
		prefs.setStage(5);
		prefs.setCurrentStage(5);
		race(1);
		// A distance of 1 ends the level within 20 frames but not within the first 5.
		CarWorld.levelDistance = 1;
		frames(5);
		assertEquals(GAME_RUNNING, state);
		frames(15);
		assertEquals(LEVEL_COMPLETE, state);
		// Next at (340, 170) unlocks stage 6 and sets its 800 distance and a clear time near 90 s.
		touch(340, 170);
		frames(1);
		assertEquals(6, prefs.getStage());
		assertEquals(6, prefs.getCurrentStage());
		assertEquals(800, CarWorld.levelDistance, 0);
		// Adding 500 ms rounds to the nearest second: 89,700 ms left gives 90,200 / 1000 = 90.
		assertEquals(90, (CarWorld.levelClearTime - System.currentTimeMillis() + 500) / 1000);
	}

	@Test
	public void noLivesNoTimeOrNoFuelEndTheGame() {
		for (int end = 0; end < 3; end++) {
			CarWorld w = race(1);
			// Each pass ends the run a different way: an obstacle on the last life, a clear time
			// that has run out, or fuel at 0.
			if (end == 0) {
				carRemainingLife = 1;
				w.obstacle.updateObstacle(x(w), y(w), 2);
			} else if (end == 1)
				CarWorld.levelClearTime = System.currentTimeMillis();
			else
				CarWorld.fuelpowerUpTime = 0;
			frames(1);
			assertEquals(GAME_OVER, state);
		}
	}

	@Test
	public void gameOverBanksTheRunsCoinsOnceAndExitFreesTheRace() {
		prefs.setTotalCoins(10);
		race(1);
		HeadlessApplication app = (HeadlessApplication) Gdx.app;
		// Runs the runnables posted so far and clears the GL call record, so only deletes made by
		// this exit are counted.
		app.executeRunnables();
		clearInvocations(Gdx.gl);
		CarWorld.coinCounter = 7;
		CarWorld.fuelpowerUpTime = 0;
		frames(30);
		// 10 banked plus the run's 7 coins makes 17; the 30 frames of game over must add them only
		// once.
		assertEquals(17, prefs.getTotalCoin());
		touch(90, 170);
		frames(1);
		assertTrue(game.getScreen() instanceof CarMainMenu);
		assertEquals(17, prefs.getTotalCoin());
		// The race's shader program is freed in a posted runnable, not during the exit frame.
		verify(Gdx.gl, never()).glDeleteProgram(anyInt());
		app.executeRunnables();
		verify(Gdx.gl).glDeleteProgram(anyInt());
	}

	@Test
	public void pauseSavesThePowerTimersAndResumeRestoresThem() throws InterruptedException {
		CarWorld w = race(1);
		w.power.updatePower(x(w), y(w), 1);
		frames(1);
		back();
		frames(1);
		release();
		assertEquals(GAME_PAUSED, state);
		// Back pauses the run and saves about 4 s left on the type 1 boost.
		assertTrue(saveTimeBoost > 3900);
		long fuel = saveTimeFuel;
		// An app pause after Back must not save the timers again, even 300 ms later.
		Thread.sleep(300);
		game.getScreen().pause();
		assertEquals(fuel, saveTimeFuel);
		touch(590, 170);
		frames(1);
		assertEquals(GAME_RUNNING, state);
		long now = System.currentTimeMillis();
		// Resuming rebuilds each deadline as now plus the saved time, with 100 ms allowed for
		// elapsed time.
		assertTrue(CarWorld.nitroBoostUpTime - now > saveTimeBoost - 100);
		assertTrue(CarWorld.fuelpowerUpTime - now > saveTimeFuel - 100);
		assertTrue(CarWorld.levelClearTime - now > saveTimeRunning - 100);
	}

	@Test
	public void appPauseDuringTheReadyAnimationLetsItRunOn() {
		// Zeroed timers show that the run must set fresh deadlines when it starts.
		CarWorld.levelClearTime = CarWorld.fuelpowerUpTime = 0;
		delta = 1;
		CarPlayingScreen screen = show(new CarPlayingScreen(game, 1));
		// An app pause and resume during the ready animation must not stop it from reaching
		// GAME_RUNNING.
		screen.pause();
		screen.resume();
		frames(3);
		assertEquals(GAME_RUNNING, state);
		assertTrue(CarWorld.fuelpowerUpTime > System.currentTimeMillis());
	}
}
