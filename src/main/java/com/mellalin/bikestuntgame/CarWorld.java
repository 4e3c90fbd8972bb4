/*
 * Simulates the race each frame: update moves the car by the current speed, collects or recycles
 * coins, obstacles and power-ups, then runs the clocks and decides win or loss. Time is read from
 * the static gameRunningTime in milliseconds, and every power is a deadline compared with it, so a
 * power is active while its deadline lies ahead. Much of the state is static and shared with
 * CarPlayingScreen and the HUD, including lives, state flags, distance and the seconds each power
 * has left. Objects that fall behind the car or are hit are moved ahead again through spot, so the
 * same few objects serve the whole level.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The race: the car, coins, obstacles and power-ups in world units (64 px each).
 */
public class CarWorld {

	/**
	 * These are the callbacks the world fires for sounds and game over; the world itself neither
	 * draws nor plays anything.
	 */
	public interface CarWorldListener {
		public void coin();

		public void blast();

		public void powerUp();

		public void click();

		public void gameOver();

		public void carHit();

		public void breakSound();

		public void acceleratorSound();
	}

	/**
	 * These are in milliseconds; levelClearTime is the deadline the level clock counts down to.
	 */
	public static long gameRunningTime, levelClearTime, timeRemaining, collisionTimeSlow;
	public static float levelDistance;
	public static int distanceRemaining;
	public static long fuelpowerUpTime, nitroBoostUpTime, magnetPowerUpTime, timerPowerUpTime, invinciblePowerUpTime;
	/**
	 * These hold the whole seconds each power has left, taken from secondsLeft, for the HUD.
	 */
	public static int fuelPowerUp_time_local, nitroBoostUpTime_local, magnetTime_local, invincibleTime_local;
	/**
	 * Each slot is set while its power is active and zeroed by updateTimers once that power's
	 * deadline has passed.
	 */
	public static int currentPower1, currentPower2, currentPower3, currentPower4, currentPower5;
	public static boolean repairBool, timerBool;
	public static int currentTheme = 1;
	public static int coinCounter;

	/**
	 * Speeds in units per second: the pedals move the speed between MIN and MAX, nitro pushes it
	 * up to NITRO. At MAX, stage 1's 500 units take about 42 of its 60 seconds.
	 */
	static final float MIN_SPEED = 2, MAX_SPEED = 12, NITRO_SPEED = 18, ACCELERATION = 8, BRAKE = 12;
	/**
	 * Power and hit durations are in milliseconds and are added to the current time on pickup.
	 */
	static final long FUEL_TIME = 20000, NITRO_TIME = 4000, MAGNET_TIME = 10000, TIMER_TIME = 5000,
			INVINCIBLE_TIME = 4000, HIT_TIME = 1000;
	/**
	 * The magnet pulls in a coin whose centre lies within 3 units of the car's centre.
	 */
	static final float MAGNET_RANGE = 3;
	/**
	 * Per theme, the x range Car keeps its box in (the clamp edges, plus the box width on the right).
	 */
	static final float[] ROAD_LEFT = { 1.65f, 1.7f, 2.6f, 2.8f }, ROAD_RIGHT = { 9.0f, 8.8f, 8.2f, 8.1f };

	CarWorldListener listener;
	int userCarChoice;
	Car car;
	/**
	 * The car starts at 4 units per second; startY is the point distance is counted from.
	 */
	float speed = 4, startY;
	CoinPower[] coins = new CoinPower[5];
	Obstacle obstacle = new Obstacle();
	Power power = new Power();
	/**
	 * These are declared after power, so power already exists when they are read. The order
	 * matches types 1 to 6: nitro, fuel, magnet, timer, repair, invincible.
	 */
	Rectangle[] powerRects = { power.BoostPowerRect, power.FuelPowerRect, power.magnetRectangle, power.timerRectangle,
			power.repairRectangle, power.invincibleRectangle };
	/**
	 * The widths are copied as numbers once, when the world is built.
	 */
	float[] powerWidths = { power.boostWidth, power.fuelWidth, power.magnetWidth, power.timerWidth, power.repairWidth,
			power.invincibleWidth };
	/**
	 * These hold last frame's pedal state, so the pedal sounds play on the press and not on every
	 * frame it is held.
	 */
	private boolean speedingUp, braking;
	/**
	 * These are spot's two results, read right after it returns.
	 */
	private float placeX, placeY;
	private Rectangle free = new Rectangle();

	public CarWorld(CarWorldListener listener, int userCarChoice) {
		this.listener = listener;
		this.userCarChoice = userCarChoice;
		// There are five stages per theme: stages 1 to 5 give theme 1, stages 6 to 10 give theme
		// 2, and stage 16 and beyond give theme 4. A stage of 0 gives -1 / 5 = 0 in Java, so it
		// also gets theme 1.
		currentTheme = MathUtils.clamp((new PrefrencesLevel().getCurrentStage() - 1) / 5 + 1, 1, 4);
		// These statics outlive a world, so the nitro, magnet, timer and invincible deadlines and
		// the counters are cleared for the new race.
		nitroBoostUpTime = magnetPowerUpTime = timerPowerUpTime = invinciblePowerUpTime = collisionTimeSlow = 0;
		currentPower2 = currentPower3 = currentPower4 = currentPower5 = coinCounter = 0;
		timerBool = false;
		// The car is built before anything is placed, because spot reads its y.
		car = new Car();
		startY = car.car_Y;
		for (int i = 0; i < coins.length; i++) {
			coins[i] = new CoinPower(0, 0);
			placeCoin(coins[i]);
		}
		placeObstacle(1);
		placeObstacle(2);
		for (int type = 1; type <= 6; type++)
			placePower(type);
	}

	public void update(float deltaTime) {
		long now = gameRunningTime;
		// A set repairBool refills life once and is then cleared.
		if (repairBool) {
			CarPlayingScreen.carRemainingLife = CarPlayingScreen.carLife;
			repairBool = false;
		}
		updateSpeed(deltaTime, now);
		// The distance moved this frame is speed times the frame time, so 12 units per second over
		// 0.016 s is 0.192 units.
		car.update(deltaTime, speed * deltaTime);
		updateCoins(now);
		updateObstacles(now);
		updatePowers(now);
		updateTimers(now);

		// The distance left is rounded up: with 500 to go and 499.2 travelled it reads 1, and it
		// reaches 0 only at the finish.
		distanceRemaining = (int) Math.ceil(Math.max(0, levelDistance - (car.car_Y - startY)));
		// Finishing is tested first, so reaching the end on the same frame the last life or second
		// runs out counts as a win.
		if (distanceRemaining == 0) {
			CarPlayingScreen.state = CarPlayingScreen.LEVEL_COMPLETE;
			CarPlayingScreen.levelCompleteBool = true;
		} else if (CarPlayingScreen.carRemainingLife <= 0 || timeRemaining <= 0) {
			CarPlayingScreen.state = CarPlayingScreen.GAME_OVER;
			CarPlayingScreen.gameOverBool = true;
			listener.gameOver();
		}
	}

	/**
	 * The level clock (held still while the timer power lasts), the whole seconds each power has
	 * left, and the slots of the powers that ran out.
	 */
	private void updateTimers(long now) {
		// While the timer power lasts, the deadline moves so that timeRemaining stays the same.
		// With 30000 ms left at time 10000 the deadline is 40000; at 10016 it moves to 40016, so
		// 30000 are still left.
		timerBool = timerPowerUpTime > now;
		if (timerBool)
			levelClearTime = now + timeRemaining;
		timeRemaining = levelClearTime - now;

		fuelPowerUp_time_local = secondsLeft(fuelpowerUpTime, now);
		nitroBoostUpTime_local = secondsLeft(nitroBoostUpTime, now);
		magnetTime_local = secondsLeft(magnetPowerUpTime, now);
		invincibleTime_local = secondsLeft(invinciblePowerUpTime, now);
		if (fuelpowerUpTime <= now)
			currentPower1 = 0;
		if (nitroBoostUpTime <= now)
			currentPower2 = 0;
		if (magnetPowerUpTime <= now)
			currentPower3 = 0;
		if (timerPowerUpTime <= now)
			currentPower4 = 0;
		if (invinciblePowerUpTime <= now)
			currentPower5 = 0;
	}

	/**
	 * Whole seconds left, not counting the one under way: a fresh 20 s reads 19, so the HUD's
	 * divisors (19, 3, 9, 3) give a full bar.
	 */
	private static int secondsLeft(long deadline, long now) {
		// At 999 ms or less the quotient is 0, and past the deadline it is 0 or negative, so max
		// keeps the result at 0.
		return (int) Math.max(0, (deadline - now - 1) / 1000);
	}

	private void updateSpeed(float deltaTime, long now) {
		boolean touched = Gdx.input.isTouched();
		float x = CarPlayingScreen.touchPoint.x, y = CarPlayingScreen.touchPoint.y;
		// A pedal counts as pressed when the touch point falls in CarPlayingScreen's rectangle for
		// it, and only while a finger is down.
		boolean up = touched && CarPlayingScreen.speedUpRectangle.contains(x, y);
		boolean down = touched && CarPlayingScreen.brakeRectangle.contains(x, y);
		if (up && !speedingUp)
			listener.acceleratorSound();
		if (down && !braking)
			listener.breakSound();
		// A fresh touch that lands on neither pedal counts as a plain click.
		if (Gdx.input.justTouched() && !up && !down)
			listener.click();
		speedingUp = up;
		braking = down;

		boolean nitro = nitroBoostUpTime > now;
		// Nitro accelerates even with no pedal pressed. With the brake held as well, the net
		// change is 8 - 12 = -4 units per second, each second.
		if (up || nitro)
			speed += ACCELERATION * deltaTime;
		if (down)
			speed -= BRAKE * deltaTime;
		// The cap drops back to 12 as soon as nitro ends, so a speed of 18 falls to 12 in a single
		// frame.
		speed = MathUtils.clamp(speed, MIN_SPEED, nitro ? NITRO_SPEED : MAX_SPEED);
	}

	private void updateCoins(long now) {
		boolean magnet = magnetPowerUpTime > now;
		for (CoinPower coin : coins) {
			Rectangle r = coin.coinRectangle;
			// A coin is collected by touching the car, or while the magnet lasts by its centre
			// being under 3 units from the car's centre, since && binds tighter than ||.
			if (r.overlaps(car.carRectObj) || magnet && Vector2.dst(r.x + r.width / 2, r.y + r.height / 2,
					car.car_X + car.car_width / 2, car.car_Y + car.car_HeightVert / 2) < MAGNET_RANGE) {
				// Both a collected coin and one left 4 units behind the car are placed ahead
				// again.
				coinCounter++;
				listener.coin();
				placeCoin(coin);
			} else if (r.y < car.car_Y - 4)
				placeCoin(coin);
		}
	}

	private void updateObstacles(long now) {
		Rectangle[] rects = { obstacle.stoneObstacleRect, obstacle.stopperObstacleRect };
		for (int type = 1; type <= 2; type++) {
			Rectangle r = rects[type - 1];
			if (r.overlaps(car.carRectObj)) {
				// While invincible, a hit only blasts the obstacle. Otherwise it costs a life,
				// starts the 1 s slow time and drops the speed to the minimum.
				if (invinciblePowerUpTime > now) {
					listener.blast();
				} else {
					CarPlayingScreen.carRemainingLife--;
					collisionTimeSlow = now + HIT_TIME;
					speed = MIN_SPEED;
					listener.carHit();
				}
				// Moving the obstacle away at once makes one crash cost one life, rather than one
				// per frame of overlap.
				placeObstacle(type);
			} else if (r.y < car.car_Y - 4)
				placeObstacle(type);
		}
	}

	private void updatePowers(long now) {
		for (int type = 1; type <= 6; type++) {
			Rectangle r = powerRects[type - 1];
			if (r.overlaps(car.carRectObj)) {
				listener.powerUp();
				switch (type) {
				case 1:
					// Deadlines restart from now instead of adding up: nitro taken with 1 s left
					// runs 4 s more, not 5.
					nitroBoostUpTime = now + NITRO_TIME;
					currentPower2 = 1;
					break;
				case 2:
					fuelpowerUpTime = now + FUEL_TIME;
					currentPower1 = 6;
					break;
				case 3:
					magnetPowerUpTime = now + MAGNET_TIME;
					currentPower3 = 2;
					break;
				case 4:
					timerPowerUpTime = now + TIMER_TIME;
					currentPower4 = 3;
					break;
				case 5:
					// Repair adds one life, never above carLife.
					CarPlayingScreen.carRemainingLife = Math.min(CarPlayingScreen.carRemainingLife + 1,
							CarPlayingScreen.carLife);
					break;
				default:
					invinciblePowerUpTime = now + INVINCIBLE_TIME;
					currentPower5 = 4;
					break;
				}
				placePower(type);
			} else if (r.y < car.car_Y - 4)
				placePower(type);
		}
	}

	private void placeCoin(CoinPower coin) {
		// Coins are placed 0 to 30 units beyond the view and only need to keep clear of the
		// obstacles and powers near them.
		spot(coin.coinWidth, 0, 30, false);
		coin.updateCoin(placeX, placeY);
	}

	private void placeObstacle(int type) {
		// Obstacles use the whole-row test, so the two never share a row.
		spot(type == 1 ? obstacle.stoneWidth : obstacle.stopperWidth, 0, 30, true);
		obstacle.updateObstacle(placeX, placeY, type);
	}

	/**
	 * Fuel comes round often enough to keep the tank from running dry; the other powers are rarer.
	 */
	private void placePower(int type) {
		if (type == 2)
			spot(power.fuelWidth, 20, 50, false);
		else
			spot(powerWidths[type - 1], 100, 300, false);
		power.updatePower(placeX, placeY, type);
	}

	/**
	 * Picks placeX, placeY on the theme's road, between min and max units beyond the top of the
	 * view, clear of the obstacles and power-ups (of the whole row for an obstacle, so the road is
	 * never shut).
	 */
	private void spot(float width, float min, float max, boolean wholeRow) {
		for (int tries = 0; tries < 20; tries++) {
			// In theme 1 a width of 1 gives x from 1.65 to 8.0, which keeps the box on the road.
			placeX = MathUtils.random(ROAD_LEFT[currentTheme - 1], ROAD_RIGHT[currentTheme - 1] - width);
			// The camera's bottom is car_Y - 2 (CarWorldRenderer.CAR_LIFT), so the view's top is
			// car_Y + 14 and a spot with min 0 lies at least 2 units above it.
			placeY = car.car_Y + CarWorldRenderer.FRUSTUM_HEIGHT + MathUtils.random(min, max);
			// The area kept clear runs from 3 below placeY to 4 above it, plus 1.2 units on either
			// side for anything that is not an obstacle.
			if (wholeRow)
				free.set(0, placeY - 3, CarWorldRenderer.FRUSTUM_WIDTH, 7);
			else
				free.set(placeX - 1.2f, placeY - 3, width + 2.4f, 7);
			boolean clear = !free.overlaps(obstacle.stoneObstacleRect) && !free.overlaps(obstacle.stopperObstacleRect);
			for (Rectangle r : powerRects)
				clear &= !free.overlaps(r);
			// After 20 tries with no clear spot, the last pick is kept as it stands.
			if (clear)
				return;
		}
	}
}
