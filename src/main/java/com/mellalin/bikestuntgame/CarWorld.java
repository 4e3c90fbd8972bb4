package com.mellalin.bikestuntgame;

/**
 * The race: the car, coins, obstacles and power-ups in world units (64 px each).
 */
public class CarWorld {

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

	public static long gameRunningTime, levelClearTime, timeRemaining, collisionTimeSlow;
	public static float levelDistance;
	public static int distanceRemaining;
	public static long fuelpowerUpTime, nitroBoostUpTime, magnetPowerUpTime, timerPowerUpTime, invinciblePowerUpTime;
	public static int fuelPowerUp_time_local, nitroBoostUpTime_local, magnetTime_local, invincibleTime_local;
	public static int currentPower1, currentPower2, currentPower3, currentPower4, currentPower5;
	public static boolean repairBool, timerBool;
	public static int currentTheme = 1;
	public static int coinCounter;

	public CarWorld(CarWorldListener listener, int userCarChoice) {
	}

	public void update(float deltaTime) {
	}
}
