/*
 * Runs one level of the driving game as a libGDX Screen controlled by a static state value. In
 * READY a start animation plays; RUNNING updates CarWorld and draws the HUD; PAUSED, GAME_OVER,
 * LEVEL_COMPLETE and GAME_COMPLETE draw dialogs and read button taps. Each render frame first runs
 * the update for the current state, then draws for whatever state that update left, so a state
 * change made while drawing is handled by the next frame's update. Effect and level timers are
 * absolute System.currentTimeMillis deadlines kept in CarWorld statics: pausing turns them into
 * remaining milliseconds in the saveTime fields here, and resuming turns them back into deadlines.
 * Coins, stage progress and per-stage time and distance go through PrefrencesLevel, and retry,
 * next level and exit replace this screen on the Game with a new one.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Many fields are static, so they belong to the class rather than the instance. They keep their
 * values when a new screen replaces this one, until a constructor or an exit path resets them.
 */
public class CarPlayingScreen implements Screen {
	/**
	 * State codes held in state. Both updatePlaying and drawPlaying switch on them and do nothing
	 * for any other value.
	 */
	public static final int GAME_READY = 1;
	public static final int GAME_RUNNING = 2;
	public static final int GAME_PAUSED = 3;
	public static final int GAME_OVER = 4;
	public static final int LEVEL_COMPLETE = 5;
	public static final int GAME_COMPLETE = 6;
	/**
	 * Virtual screen size in camera units. Every HUD position and touch test uses these units,
	 * because touches are unprojected through the camera that is centred on this area.
	 */
	static float frustrumwidth = 680;
	static float frustrumheight = 1024;
	/**
	 * Static, so a new screen's constructor is what resets it to GAME_READY.
	 */
	public static int state;
	public static int prevState;
	public CarWorldRenderer worldrenderer;
	public CarWorld world;
	private Game gamePlayingObj;
	/**
	 * Set when the fuel deadline passes. The first GAME_OVER update reads it to show the
	 * interstitial and save coins once, then clears it.
	 */
	public static boolean gameOverBool;
	public static boolean gamelose;
	/**
	 * Read and cleared by the first LEVEL_COMPLETE update, which then clears the level clocks,
	 * saves coins and submits the stage once. Nothing in this class sets it.
	 */
	public static boolean levelCompleteBool;
	public static boolean saveTimeBool ;
	/**
	 * Reused for every touch; after unproject it holds the touch position in camera units.
	 */
	public static Vector3 touchPoint;
	/**
	 * Hit areas in camera units. Speed-up, brake, next level and pause are set once in the
	 * constructor; retry and exit are reset by the draw method of whichever state is on screen.
	 */
	public static Rectangle speedUpRectangle=new Rectangle();
	public static Rectangle brakeRectangle=new Rectangle();
	public static Rectangle retryRectangle=new Rectangle();
	public static Rectangle exitRectangle=new Rectangle();
	public static Rectangle nextLevelRectangle=new Rectangle();
	public static Rectangle pauseRectangle=new Rectangle();
	private float stateTime;
	public static OrthographicCamera camera;
	private SpriteBatch batch;
	
	/**
	 * Number shown in the fuel HUD. drawFuelPowerBar sets it to the whole-number percent of fuel
	 * time left.
	 */
	public static  float fuelPercentage ;
	/**
	 * Direction of the ready animation's pulse: true grows scale, false shrinks it.
	 */
	private boolean counterScaleUp;
	/**
	 * Seconds into the start animation; reset to 0 when it finishes.
	 */
	private float stateTimeNumber;
	public CarWorld.CarWorldListener worldListener;
	/**
	 * Ready animation scale. It starts at 2 with counterScaleUp false, so the first sweep shrinks.
	 */
	private float scale=2;
	
	/**
	 * Milliseconds left on each timer when play was paused. setPauseTime writes them and
	 * setResumePowerTime adds them to the current time; exiting from the pause dialog zeroes them.
	 */
	public static long saveTimeRunning=0;
	public static long saveTimeBoost=0;
	public static long saveTimeFuel=0;
	public static long saveTimeInvincible=0;
	public static long saveTimeTimer=0;
	public static long saveTimeMagnet=0;
	
	public static boolean saveTimeBoostBool=false;
	public static boolean saveTimeTimerBool=false;
	public static boolean saveTimeFuelBool;
	public static boolean saveTimeInvincibleBool;
	public static boolean saveTimeMagnetBool;
	public int UserCarChoice;
	/**
	 * Set from the car choice in the constructor. A choice outside 1 to 5 leaves the previous
	 * static value in place.
	 */
	public static int carLife;
	public static int carRemainingLife;
	Car carObj;
	/**
	 * Deadline for the tilt hint. It is set only when stage 1 starts, so on other stages it stays
	 * 0 and the hint is skipped.
	 */
	private long tiltScreenTime;
	public int totalCoins;
	 /**
	  * Y positions of the two game-over borders, which slide in from the bottom and the top. Each
	  * new instance starts them at the screen edges.
	  */
	 float botBorderY=0;
	 float topBorderY=CarPlayingScreen.frustrumheight;
	 
	/**
	 * Builds the camera, batch, world and renderer, resets the state to GAME_READY, sets car lives
	 * and hit areas, and shows or hides the banner ad. prefLevel is created before the ad check
	 * that reads it.
	 */
	public CarPlayingScreen(Game game,int UserCar) {
		UserCarChoice=UserCar;

		// Maps each world event to its sound. CarWorld receives this listener in its constructor
		// below.
		worldListener=new CarWorld.CarWorldListener() {
			
			@Override
			public void coin() {
				CarAssets.playSound(CarAssets.coinSound);	
			}
			
			@Override
			public void blast() {
				CarAssets.playSound(CarAssets.blastSound);	
			}
			
			@Override
			public void powerUp() {
				CarAssets.playSound(CarAssets.powerUpSound);
				
			}
			
			@Override
			public void click() {
				CarAssets.playSound(CarAssets.clickSound);
				
			}
			
			@Override
			public void gameOver() {
				CarAssets.playSound(CarAssets.gameOverSound);
				
			}

			@Override
			public void carHit() {
				CarAssets.playSound(CarAssets.hitSound);
				
			}

			@Override
			public void breakSound() {
				CarAssets.playSound(CarAssets.breakSound);
				
			}

			@Override
			public void acceleratorSound() {
				CarAssets.playSound(CarAssets.speedUpSound);
				
			}
		};
		
		// Because state is static, this also clears a GAME_OVER or LEVEL_COMPLETE left behind by
		// the screen being replaced.
		state = GAME_READY;
		gamePlayingObj = game;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centring the camera on half the size maps camera coordinates 0..680 by 0..1024 onto the
		// view, with the origin at bottom left.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		// The world must exist before the renderer, which receives it.
		world = new CarWorld(worldListener,UserCarChoice);
		worldrenderer = new CarWorldRenderer(batch, world);
		touchPoint = new Vector3();
		
		// Bar widths start at the full fill-bar width.
		powerBarHeight = CarAssets.fillBarReg.getRegionHeight();
		powerBarWidth = CarAssets.fillBarReg.getRegionWidth();
		nitroBoostPowerHeight = CarAssets.fillBarReg.getRegionHeight();
		nitroBoostPowerWidth = CarAssets.fillBarReg.getRegionWidth();
		magnetPowerWidth = CarAssets.fillBarReg.getRegionWidth();
		invinciblePowerWidth = CarAssets.fillBarReg.getRegionWidth();
		prefLevel=new PrefrencesLevel();
		
		// Lives grow with the car choice: choice n gives n + 1, so car 3 gets 4 lives.
		switch (UserCarChoice) {
		case 1:
			carLife=2;
			break;
		case 2:
			carLife=3;
			break;
		case 3:
			carLife=4;
			break;
		case 4:
			carLife=5;
			break;
		case 5:
			carLife=6;
			break;

		default:
			break;
		}
		carObj=new Car();
		
		/*********************  rectangles  **************************/
		
		speedUpRectangle.set(frustrumwidth -CarAssets.AcceleratorRegion.getRegionWidth(), frustrumheight / 2
				- CarAssets.AcceleratorRegion.getRegionHeight()-300, CarAssets.AcceleratorRegion.getRegionWidth()+40, CarAssets.AcceleratorRegion.getRegionHeight()+50);
		// Both pedal hit areas are 40 wider and 50 taller than the sprite and sit at y = 512 -
		// height - 300. Speed-up starts at the right edge minus the sprite width; brake starts at
		// the left edge.
		brakeRectangle.set(0, frustrumheight / 2 - CarAssets.AcceleratorRegion.getRegionHeight()-300,
				CarAssets.AcceleratorRegion.getRegionWidth()+40, CarAssets.AcceleratorRegion.getRegionHeight()+50);
		// Matches where drawCompleteDialog draws the Next button: centred, at y 130.
		nextLevelRectangle.set(frustrumwidth / 2 - CarAssets.NextLevelBtn.getRegionWidth() / 2, 130,
				CarAssets.NextLevelBtn.getRegionWidth(),CarAssets.NextLevelBtn.getRegionHeight());
		
		// Right edge, three button heights below the top, matching where drawPauseBtn draws it.
		pauseRectangle.set(frustrumwidth-CarAssets.pauseBtn.getRegionWidth(), frustrumheight-CarAssets.pauseBtn.getRegionHeight()*3,
				CarAssets.pauseBtn.getRegionWidth(),CarAssets.pauseBtn.getRegionHeight());		
		
		/***********************************************************/
		
		if(Resolver.myActionResolver!=null)
{	
	// When getLevelInApp is true the banner is hidden; otherwise it is shown and repositioned. The
	// whole block is skipped when no resolver is set.
	if(prefLevel.getLevelInApp())
	{
		Resolver.myActionResolver.showBannerAds(false);
		Resolver.myActionResolver.adjustBannerPos(false);
	}

	else
	{
		Resolver.myActionResolver.showBannerAds(true);
		Resolver.myActionResolver.adjustBannerPos(true);	
	}
	
}
		// Holds the bar's pixel width until drawFuelPowerBar first computes a percentage.
		fuelPercentage=CarAssets.fillBarReg.getRegionWidth();
		
	}
	@Override
	public void render(float delta) {
		// Update runs before draw, so input and world changes from this frame appear in the same
		// frame. State changes made while drawing, such as running out of fuel, are handled by the
		// next frame's update.
		updatePlaying(delta);
		drawPlaying(delta);

	}
	private void drawPlaying(float delta) {
		camera.update();
		GL20 gl = Gdx.gl;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		gl.glClearColor(0, 0, 0, 0);
		// The world is drawn first, then the HUD and dialogs go on top through this screen's
		// camera.
		worldrenderer.render(0);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// The pedals are drawn in every state, beneath any dialog drawn after them.
		drawSpeedBrakeBtn();
		switch (state) {
		case GAME_READY:
			drawReady();
			break;

		case GAME_RUNNING:
			drawRunning(delta);
			break;

		case GAME_PAUSED:
			drawPaused();
			break;

		case GAME_OVER:
			drawGameOver();
			break;

		case LEVEL_COMPLETE:
			drawLevelComplete();
			break;
			
		case GAME_COMPLETE:
			drawGameComplete();
			break;
		default:
			break;
		}
		batch.end(); 

	}
	/**
	 * Besides drawing the pause button, this resets the retry and exit hit areas on every running
	 * frame. drawPaused sets none, so updatePaused tests these, and the Resume button is drawn
	 * over the retry area.
	 */
	private void drawPauseBtn() {		
		batch.draw(CarAssets.pauseBtn, pauseRectangle.x, pauseRectangle.y);	
		retryRectangle.set(CarPlayingScreen.frustrumwidth -CarAssets.RetryBtn.getRegionWidth(), 130, CarAssets.RetryBtn.getRegionWidth(), CarAssets.RetryBtn.getRegionHeight());
		exitRectangle.set(0, 130, CarAssets.exitBtn.getRegionWidth(), CarAssets.exitBtn.getRegionHeight());
		
	}
	private void drawLevelComplete() {
		drawCompleteDialog(CarAssets.levelCompletedText);
	}
	/**
	 * The level-complete and game-complete dialogs differ only in their title.
	 */
	private void drawCompleteDialog(TextureRegion title) {
		
		// Set on every frame the dialog is shown. The Next button's area was set once in the
		// constructor.
		retryRectangle.set(CarPlayingScreen.frustrumwidth -CarAssets.RetryBtn.getRegionWidth(), 130, CarAssets.RetryBtn.getRegionWidth(), CarAssets.RetryBtn.getRegionHeight());
		exitRectangle.set(0, 130, CarAssets.exitBtn.getRegionWidth(), CarAssets.exitBtn.getRegionHeight());
		
		batch.draw(CarAssets.commonDialogBg, 0, 0);  	
				batch.draw(title, CarPlayingScreen.frustrumwidth / 2 - title.getRegionWidth() / 2,
						CarPlayingScreen.frustrumheight -title.getRegionHeight()*2);
				batch.draw(CarAssets.currentLevelText, CarPlayingScreen.frustrumwidth / 2 - CarAssets.currentLevelText.getRegionWidth() / 2,
						CarPlayingScreen.frustrumheight / 2 - CarAssets.currentLevelText.getRegionHeight() / 2);
				CarAssets.scoreFontfnt.draw(batch, " "+ prefLevel.getCurrentStage(),
						CarPlayingScreen.frustrumwidth / 2 + CarAssets.currentLevelText.getRegionWidth() / 2,
						CarPlayingScreen.frustrumheight / 2 + CarAssets.currentLevelText.getRegionHeight()-20);
				
				batch.draw(CarAssets.totalCoinText, CarPlayingScreen.frustrumwidth / 2 - CarAssets.currentLevelText.getRegionWidth() / 2,
						CarPlayingScreen.frustrumheight / 2 +CarAssets.currentLevelText.getRegionHeight() / 2);
				// Reads the stored total, so coins that saveCoin has not yet added are not
				// included.
				CarAssets.scoreFontfnt.draw(batch, " "+prefLevel.getTotalCoin(),
						CarPlayingScreen.frustrumwidth / 2 + CarAssets.currentLevelText.getRegionWidth() / 2,
						CarPlayingScreen.frustrumheight / 2 + CarAssets.currentLevelText.getRegionHeight()+20);
				
				batch.draw(CarAssets.RetryBtn, CarPlayingScreen.frustrumwidth -CarAssets.RetryBtn.getRegionWidth(), 130);
				batch.draw(CarAssets.NextLevelBtn, CarPlayingScreen.frustrumwidth / 2 - CarAssets.NextLevelBtn.getRegionWidth() / 2, 130);
				batch.draw(CarAssets.exitBtn, 0, 130);
	}
	private void drawGameComplete() {
		drawCompleteDialog(CarAssets.gameCompletedText);
	}
	private void drawGameOver() {
		// Retry is cleared each frame so it cannot be hit while the borders slide in. It is set
		// again below once they meet.
		retryRectangle.set(0, 0, 0, 0);
		// The top border starts at 1024 and falls 20 per frame, and the test passes once it is at
		// most 502. That takes 27 sliding frames (1024 - 27*20 = 484), while the bottom border
		// rises by the same steps.
		if(topBorderY<=CarPlayingScreen.frustrumheight/2-10)
		{
		batch.draw(CarAssets.border, 0, CarPlayingScreen.frustrumheight/2-10, CarAssets.border.getRegionWidth(),CarAssets.border.getRegionHeight());
		// A negative height flips the second border vertically, so it is drawn downward from y
		// 542.
		batch.draw(CarAssets.border, 0, CarPlayingScreen.frustrumheight/2+30, CarAssets.border.getRegionWidth(),-CarAssets.border.getRegionHeight());
		
		batch.draw(CarAssets.gameOverText, CarPlayingScreen.frustrumwidth / 2 - CarAssets.gameOverText.getRegionWidth() / 2,
				CarPlayingScreen.frustrumheight -CarAssets.gameOverText.getRegionHeight()*2);
		
		batch.draw(CarAssets.currentLevelText, CarPlayingScreen.frustrumwidth / 2 - CarAssets.currentLevelText.getRegionWidth() / 2,
				320);
		CarAssets.scoreFontfnt.draw(batch, " "+ prefLevel.getCurrentStage(),
				CarPlayingScreen.frustrumwidth-180,
				350);
		
		batch.draw(CarAssets.totalCoinText, CarPlayingScreen.frustrumwidth / 2 - CarAssets.currentLevelText.getRegionWidth() / 2,
				250);
		// Adds coins not yet saved. Once saveCoin has zeroed coinCounter, this equals the stored
		// total.
		CarAssets.scoreFontfnt.draw(batch, " "+(prefLevel.getTotalCoin()+CarWorld.coinCounter),
				CarPlayingScreen.frustrumwidth-180,
				285);
		
		batch.draw(CarAssets.RetryBtn, CarPlayingScreen.frustrumwidth -CarAssets.RetryBtn.getRegionWidth(), 130);
		batch.draw(CarAssets.exitBtn, 0, 130);
		retryRectangle.set(CarPlayingScreen.frustrumwidth -CarAssets.RetryBtn.getRegionWidth(), 130,
				CarAssets.RetryBtn.getRegionWidth(), CarAssets.RetryBtn.getRegionHeight());
		exitRectangle.set(0, 130, CarAssets.exitBtn.getRegionWidth(), CarAssets.exitBtn.getRegionHeight());
		}
		else
		{
			batch.draw(CarAssets.border, 0, topBorderY-=20, CarAssets.border.getRegionWidth(),CarAssets.border.getRegionHeight());
			batch.draw(CarAssets.border, 0, botBorderY+=20, CarAssets.border.getRegionWidth(),-CarAssets.border.getRegionHeight());			
		}
	}
	private void drawPaused() {
		batch.draw(CarAssets.commonDialogBg, 0, 0);  
		
		batch.draw(CarAssets.gamePausedText, CarPlayingScreen.frustrumwidth / 2 - CarAssets.gamePausedText.getRegionWidth() / 2,
				CarPlayingScreen.frustrumheight -CarAssets.gamePausedText.getRegionHeight()*2);
		
		batch.draw(CarAssets.currentLevelText, CarPlayingScreen.frustrumwidth / 2 - CarAssets.currentLevelText.getRegionWidth() / 2-20,
				CarPlayingScreen.frustrumheight / 2 - CarAssets.currentLevelText.getRegionHeight() / 2-25);
		CarAssets.scoreFontfnt.draw(batch, ""+ prefLevel.getCurrentStage(),
				CarPlayingScreen.frustrumwidth / 2 + CarAssets.currentLevelText.getRegionWidth() / 2,
				CarPlayingScreen.frustrumheight / 2 + CarAssets.currentLevelText.getRegionHeight()-40);
		
		batch.draw(CarAssets.totalCoinText, CarPlayingScreen.frustrumwidth / 2 - CarAssets.currentLevelText.getRegionWidth() / 2-20,
				CarPlayingScreen.frustrumheight / 2 + CarAssets.currentLevelText.getRegionHeight() / 2);
		CarAssets.scoreFontfnt.draw(batch, ""+prefLevel.getTotalCoin(),
				CarPlayingScreen.frustrumwidth / 2 + CarAssets.currentLevelText.getRegionWidth() / 2,
				CarPlayingScreen.frustrumheight / 2 + CarAssets.currentLevelText.getRegionHeight()+20);
		
		// Resume is placed using the Retry button's width so it lines up with retryRectangle,
		// which updatePaused treats as resume.
		batch.draw(CarAssets.ReumeBtn, CarPlayingScreen.frustrumwidth -CarAssets.RetryBtn.getRegionWidth(), 130);
		batch.draw(CarAssets.exitBtn, 0, 130);
		
		
	}
	private void drawRunning(float delta) {
		// gameRunningTime was set by this frame's updateRunning, so the hint shows for about 2 s
		// after stage 1 starts, and only while the stored game counter is below 1. Otherwise the
		// counter is set to 2, which keeps this test false for as long as the counter reads 2.
		if(tiltScreenTime>CarWorld.gameRunningTime&&prefLevel.getGameCounter()<1)
		{
		batch.draw(CarAssets.tiltText, CarPlayingScreen.frustrumwidth /2 - CarAssets.tiltText.getRegionWidth() / 2
				,CarPlayingScreen.frustrumheight /2 + CarAssets.tiltScreen.getRegionHeight() / 2);
		batch.draw(CarAssets.tiltScreen, CarPlayingScreen.frustrumwidth /2 - CarAssets.tiltScreen.getRegionWidth() / 2,
				CarPlayingScreen.frustrumheight /2 + CarAssets.tiltScreen.getRegionHeight());
		}
		else
		prefLevel.setGameCounter(2);
		
		// This order only sets draw layering. Every bar runs on every running frame, and
		// drawFuelPowerBar can end the run.
		drawPauseBtn();
		drawFuelPowerBar();
		drawMagnetPower();
		drawInvinciblePower();
		drawNitroBoost();
		drawDistance();
		drawTime();
	}
	
	private void drawInvinciblePower() {
		// Shown only while the effect's deadline is after this frame's time. Otherwise the width
		// is zeroed, so a later activation starts from 0 until it is recomputed.
		if (CarWorld.invinciblePowerUpTime > CarWorld.gameRunningTime) {
			
			// Rows stack by multiples of an icon height below the top: nitro at 4, magnet at 5,
			// invincible at 6. The fill sits 5 units above its empty frame, and its drawn width
			// shows how much is left.
			batch.draw(CarAssets.fillBarReg, CarPlayingScreen.frustrumwidth / 2 - CarAssets.fillBarReg.getRegionWidth() / 2,
					CarPlayingScreen.frustrumheight - CarAssets.invincibleIcon.getRegionHeight() * 6 + 5,
					CarPlayingScreen.invinciblePowerWidth, CarAssets.fillBarReg.getRegionHeight());
			batch.draw(CarAssets.emptyBarReg, CarPlayingScreen.frustrumwidth / 2 - CarAssets.fillBarReg.getRegionWidth() / 2,
					CarPlayingScreen.frustrumheight - CarAssets.invincibleIcon.getRegionHeight() * 6);
			
			batch.draw(CarAssets.invincibleIcon, CarPlayingScreen.frustrumwidth / 2 - CarAssets.emptyBarReg.getRegionWidth() / 1.8f,
					CarPlayingScreen.frustrumheight - CarAssets.invincibleIcon.getRegionHeight() * 6);

			// Width for the next frame: the full bar times invincibleTime_local / 3, so 1.5 fills
			// half. The fill drawn above used the width from the previous frame.
			CarPlayingScreen.invinciblePowerWidth = (CarAssets.fillBarReg.getRegionWidth() * (CarWorld.invincibleTime_local / 3.0f));
		} else {
			CarPlayingScreen.invinciblePowerWidth = 0;
		}

	}
	private void drawMagnetPower() {
		if (CarWorld.magnetPowerUpTime > CarWorld.gameRunningTime) {
			batch.draw(CarAssets.fillBarReg, CarPlayingScreen.frustrumwidth / 2 - CarAssets.fillBarReg.getRegionWidth() / 2,
					CarPlayingScreen.frustrumheight - CarAssets.magnetIcon.getRegionHeight() * 5+5, CarPlayingScreen.magnetPowerWidth,
					CarAssets.fillBarReg.getRegionHeight());
			batch.draw(CarAssets.emptyBarReg, CarPlayingScreen.frustrumwidth / 2 - CarAssets.fillBarReg.getRegionWidth() / 2,
					CarPlayingScreen.frustrumheight - CarAssets.nitroBoostIcon.getRegionHeight() * 5);
			
			batch.draw(CarAssets.magnetIcon, CarPlayingScreen.frustrumwidth / 2 - CarAssets.emptyBarReg.getRegionWidth() / 1.8f,
					CarPlayingScreen.frustrumheight - CarAssets.magnetIcon.getRegionHeight() * 5);

			// Same scheme as the other effects, but divided by 9, so a magnetTime_local of 4.5
			// fills half the bar.
			CarPlayingScreen.magnetPowerWidth = (CarAssets.fillBarReg.getRegionWidth() * (CarWorld.magnetTime_local / 9.0f));
		} else {
			CarPlayingScreen.magnetPowerWidth = 0;

		}

	}
	private void drawSpeedBrakeBtn() {
		batch.draw(CarAssets.AcceleratorRegion, CarPlayingScreen.speedUpRectangle.x, speedUpRectangle.y,CarAssets.AcceleratorRegion.getRegionWidth() ,
				CarAssets.AcceleratorRegion.getRegionHeight());		
		// Drawing from the top edge with a negative height flips the same accelerator image
		// vertically to make the brake pedal.
		batch.draw(CarAssets.AcceleratorRegion, CarPlayingScreen.brakeRectangle.x, (brakeRectangle.y+CarAssets.AcceleratorRegion.getRegionHeight()) , CarAssets.AcceleratorRegion.getRegionWidth() ,
				-CarAssets.AcceleratorRegion.getRegionHeight());
	}

	private void drawTime() {

		batch.draw(CarAssets.distanceBar, CarPlayingScreen.frustrumwidth - CarAssets.distanceBar.getRegionWidth(),
				CarPlayingScreen.frustrumheight - CarAssets.distanceBar.getRegionHeight(), CarAssets.distanceBar.getRegionWidth(),
				CarAssets.distanceBar.getRegionHeight());
		
		batch.draw(CarAssets.timeIcon, CarPlayingScreen.frustrumwidth - (2.2f * CarAssets.timeIcon.getRegionWidth()),
				CarPlayingScreen.frustrumheight - 5.5f * CarAssets.timeIcon.getRegionHeight());
		
		// timeRemaining is treated as milliseconds here and in setResumePowerTime. Integer
		// division shows whole seconds, so 45300 shows 45.
		CarAssets.scoreFontfnt.draw(batch, "" + (CarWorld.timeRemaining / 1000), 500,
				CarPlayingScreen.frustrumheight - 30);

	}
	private void drawDistance() {
		
		// A negative width starting at x = bar width mirrors the bar, so it covers 0 to its width
		// at the top left.
		batch.draw(CarAssets.distanceBar, CarAssets.distanceBar.getRegionWidth(),
				CarPlayingScreen.frustrumheight - CarAssets.distanceBar.getRegionHeight(), -CarAssets.distanceBar.getRegionWidth(),
				CarAssets.distanceBar.getRegionHeight());
		
		batch.draw(CarAssets.distanceIcon, 35, CarPlayingScreen.frustrumheight - 5.5f * CarAssets.distanceIcon.getRegionHeight());
		
		CarAssets.scoreFontfnt.draw(batch, "" + CarWorld.distanceRemaining, 70,
				CarPlayingScreen.frustrumheight - 30);
	
	}

	private void drawNitroBoost() {
		if (CarWorld.nitroBoostUpTime > CarWorld.gameRunningTime) {
			
			batch.draw(CarAssets.fillBarReg, CarPlayingScreen.frustrumwidth / 2 - CarAssets.fillBarReg.getRegionWidth() / 2,
					CarPlayingScreen.frustrumheight - CarAssets.nitroBoostIcon.getRegionHeight() * 4+5,
					CarPlayingScreen.nitroBoostPowerWidth, CarAssets.fillBarReg.getRegionHeight());
			
			batch.draw(CarAssets.emptyBarReg, CarPlayingScreen.frustrumwidth / 2 - CarAssets.fillBarReg.getRegionWidth() / 2,
					CarPlayingScreen.frustrumheight - CarAssets.nitroBoostIcon.getRegionHeight() * 4);
			
			batch.draw(CarAssets.nitroBoostIcon, CarPlayingScreen.frustrumwidth / 2 - CarAssets.emptyBarReg.getRegionWidth() / 1.8f,
					CarPlayingScreen.frustrumheight - CarAssets.nitroBoostIcon.getRegionHeight() * 4);

			// The nitro bar is divided by 3, so a nitroBoostUpTime_local of 1.5 fills half.
			CarPlayingScreen.nitroBoostPowerWidth = (CarAssets.fillBarReg.getRegionWidth() * (CarWorld.nitroBoostUpTime_local / 3.0f));
		} else {
			CarPlayingScreen.nitroBoostPowerWidth = 0;

		}

	}
	private void drawFuelPowerBar() {
		batch.draw(CarAssets.distanceBar, CarPlayingScreen.frustrumwidth / 2 - CarAssets.distanceBar.getRegionWidth() / 2,
				CarPlayingScreen.frustrumheight - CarAssets.distanceBar.getRegionHeight(), CarAssets.distanceBar.getRegionWidth(),
				CarAssets.distanceBar.getRegionHeight());
		
		batch.draw(CarAssets.fuelText, CarPlayingScreen.frustrumwidth / 2  - CarAssets.fuelText.getRegionWidth()/2, CarPlayingScreen.frustrumheight - 5.5f * CarAssets.distanceIcon.getRegionHeight());

		CarAssets.scoreFontfnt.draw(batch, String.valueOf(fuelPercentage),CarPlayingScreen.frustrumwidth / 2 -60, CarPlayingScreen.frustrumheight - 30);	
		// Compared with the wall clock rather than gameRunningTime. The deadline is set when the
		// start animation ends and is moved by pause and resume.
		if (CarWorld.fuelpowerUpTime > System.currentTimeMillis()) {

			// The fill width is the bar width times fuelPowerUp_time_local / 19. The percent is
			// that fraction times 100, cut to an int, so 9.5 gives 50.
			powerBarWidth = (CarAssets.fillBarReg.getRegionWidth() * (CarWorld.fuelPowerUp_time_local / 19.0f));
			
			fuelPercentage=(int) ((powerBarWidth/CarAssets.fillBarReg.getRegionWidth())*100);

		} else {
			// Running out of fuel ends the run. The flag makes the first GAME_OVER update save
			// coins once.
			gameOverBool = true;
			CarPlayingScreen.state = GAME_OVER;
			powerBarWidth = 0;
		}

	}
	/**
	 * Adds this run's coins to the stored total and zeroes coinCounter, so a second call adds
	 * nothing. For example, 120 stored plus 15 collected stores 135.
	 */
	private void saveCoin() {
		totalCoins= prefLevel.getTotalCoin() + CarWorld.coinCounter;
		prefLevel.setTotalCoins(totalCoins);
		CarWorld.coinCounter = 0;
	}
	private void drawReady() {
		// Reverses direction above 2 and below 1. At 0.008 per frame, each sweep takes about 125
		// frames.
		if (scale > 2 && counterScaleUp == true) {
			counterScaleUp = false;
		} else if (counterScaleUp == false && scale < 1) {
			counterScaleUp = true;
		}
		if (counterScaleUp == true) {
			scale += 0.008f;
		} else {
			scale -= 0.008f;
		}
		// Drawn at twice the first frame's size, offset by one width and one height. This puts
		// both the centre and the scale origin at the screen centre: x = 340 - w, plus an origin
		// of w, gives 340.
		batch.draw(CarAssets.startAnimation.getKeyFrame(stateTimeNumber, false),
				CarPlayingScreen.frustrumwidth / 2 - CarAssets.startAnimation.getKeyFrame(0, false).getRegionWidth(),
				CarPlayingScreen.frustrumheight / 2 - CarAssets.startAnimation.getKeyFrame(0, false)
						.getRegionHeight(),
				CarAssets.startAnimation.getKeyFrame(0, false).getRegionWidth(), CarAssets.startAnimation
						.getKeyFrame(0, false).getRegionHeight(),
				CarAssets.startAnimation.getKeyFrame(0, false).getRegionWidth() * 2, CarAssets.startAnimation
						.getKeyFrame(0, false).getRegionHeight() * 2, scale, scale, 0);
		
		batch.draw(CarAssets.speedUpText,
				CarPlayingScreen.frustrumwidth -CarAssets.speedUpText.getRegionWidth()-CarAssets.AcceleratorRegion.getRegionWidth(),
				150);

		// When the animation ends, the level clocks start. These are the stage's time and
		// distance, a fuel deadline FUEL_TIME ms from now, and on stage 1 a 2 s tilt hint. State
		// changes last, so the next frame runs updateRunning.
		if (CarAssets.startAnimation.isAnimationFinished(stateTimeNumber)) {
			CarWorld.repairBool=true;
			setLevelTimeDistance();
			stateTimeNumber = 0;
			CarWorld.fuelpowerUpTime=System.currentTimeMillis()+CarWorld.FUEL_TIME;
			if(prefLevel.getCurrentStage()==1)
			tiltScreenTime=System.currentTimeMillis()+2000;
			// Slot 1 is marked with code 6 (fuel) so that setPauseTime and setResumePowerTime save
			// and restore the 20 second fuel deadline set just above.
			CarWorld.currentPower1=6;
			
			state = GAME_RUNNING;
		} else {
			stateTimeNumber += Gdx.graphics.getDeltaTime();
		}

	}
	
	private void updatePlaying(float delta) {
		// The touch is unprojected every frame in all states; the tap handlers unproject again
		// when they read a new touch.
		stateTime += Gdx.graphics.getDeltaTime();
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

		switch (state) {
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			updateRunning(delta);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_OVER:
			updateGameOver();
			break;
		case LEVEL_COMPLETE:
			updateLevelComplete(delta);
			break;
		case GAME_COMPLETE:
			updateGameComplete();
			break;
		default:
			break;
		}
	}
	
	private void updateLevelComplete(float delta) {
		
		
		// CarMainMenu.time is a shared cooldown. A press acts only after the cooldown has passed,
		// and it pushes the cooldown 400 ms ahead, so a held BACK key does not fire every frame or
		// again on the next screen.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			gamePlayingObj.setScreen(new CarSelectionScreen(gamePlayingObj));
		}
		// Runs once per completion. It shows the interstitial after even stages (after stage 4 but
		// not 5), clears the level clocks and fuel deadline, saves coins and submits the stage.
		if (levelCompleteBool) {
            if(prefLevel.getCurrentStage()%2==0){
                if(Resolver.myActionResolver!=null){
                Resolver.myActionResolver.showAdmobInterestialOnExit(false);}
            }
			levelCompleteBool = false;
			CarWorld.levelClearTime = 0;
			CarWorld.timeRemaining=0;
			CarWorld.distanceRemaining=0;
			CarWorld.fuelpowerUpTime=0;
			saveCoin();
			manageScore();
			
		}

		// Only a new touch counts, so one tap triggers one action.
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (retryRectangle.contains(touchPoint.x, touchPoint.y)) {
				{if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen Level Complete Retry btn");	
				}	
				 gamePlayingObj.setScreen(new CarPlayingScreen(gamePlayingObj,UserCarChoice));
				}

			} else if (exitRectangle.contains(touchPoint.x, touchPoint.y)) {

				if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen Level Complete Exit btn");
				}
				gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj,true));
			} else if (nextLevelRectangle.contains(touchPoint.x, touchPoint.y)) {
				if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen Level Complete Next Level btn");
				}

				// Finishing the newest unlocked stage below 20 unlocks and enters the next one:
				// current 7 of 7 goes to 8 and unlocks 8. Replaying an older stage, such as 3 of
				// 7, moves to 4 and leaves 7 unlocked. Once both reach 20, the game-complete
				// dialog is shown instead.
				if (prefLevel.getCurrentStage() == prefLevel.getStage() && prefLevel.getStage() < 20) {	
					prefLevel.setStage(prefLevel.getCurrentStage() + 1);
												
					prefLevel.setCurrentStage(prefLevel.getCurrentStage() + 1);
					// Sets the clocks for the new stage. The new screen's start animation sets
					// them again when it ends.
					setLevelTimeDistance();
					gamePlayingObj.setScreen(new CarPlayingScreen(gamePlayingObj,UserCarChoice));
				} else if (prefLevel.getStage() >= 20 && prefLevel.getCurrentStage() >= 20) {
					state = GAME_COMPLETE;
				} else {
					prefLevel.setCurrentStage(prefLevel.getCurrentStage() + 1);
					setLevelTimeDistance();
					gamePlayingObj.setScreen(new CarPlayingScreen(gamePlayingObj,UserCarChoice));
				}

			}
		}
	}
	/**
	 * Submits the current stage number as both the leaderboard score and achievement progress, but
	 * only when a resolver exists.
	 */
	private void manageScore() {
		if(Resolver.myActionResolver!=null) {
			Resolver.myActionResolver.submitScoreGooglePlay(prefLevel.getCurrentStage());
			Resolver.myActionResolver.submitAchievmentGooglePlay(prefLevel.getCurrentStage());
		}		
	}
	private void updateGameComplete() {
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj,true));
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (retryRectangle.contains(touchPoint.x, touchPoint.y)) {
				
				if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen Game Complete Retry btn");
				}
				 gamePlayingObj.setScreen(new CarPlayingScreen(gamePlayingObj,UserCarChoice));

			} else if (exitRectangle.contains(touchPoint.x, touchPoint.y)) {

				if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen Game Complete Exit btn");
				} 
				gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj,true));
			} else if (nextLevelRectangle.contains(touchPoint.x, touchPoint.y)) {

				if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen Game Complete Next Level btn");
				}
				// On this dialog, Next leads to the main menu, just as exit does.
				gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj,true));
			}
		}		
	}
	private void updateGameOver() {
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			gamePlayingObj.setScreen(new CarSelectionScreen(gamePlayingObj));
			// saveCoin still runs after setScreen in this frame. Because coinCounter is zeroed,
			// any other save this frame adds nothing more.
			saveCoin();
		}
		// First GAME_OVER frame only: shows the interstitial and saves coins.
		if (gameOverBool == true) {
            if(Resolver.myActionResolver!=null){
	Resolver.myActionResolver.showAdmobInterestialOnExit(false);     }
			gameOverBool = false;
			saveCoin();
		}
		
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// retryRectangle stays empty until drawGameOver's slide finishes, so retry cannot fire
			// before then.
			if (retryRectangle.contains(touchPoint.x, touchPoint.y)) {
				
				if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen Game Over Retry btn");	
				}
				
				gamePlayingObj.setScreen(new CarPlayingScreen(gamePlayingObj,UserCarChoice));
			} else if (exitRectangle.contains(touchPoint.x, touchPoint.y)) {
				if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen Game Over Exit btn");
				}
				// Adds nothing if the first-frame save already ran, since coinCounter is then 0.
				saveCoin();
				gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj,true));
			}
		}
	}
	private void updatePaused() {
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			 // Deadlines are restored before switching, so the first running frame sees time left
			 // rather than deadlines that expired during the pause.
			 setResumePowerTime();	 
			state = GAME_RUNNING;
		}
		
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// retryRectangle holds the Resume button's area from the last running frame.
			if (retryRectangle.contains(touchPoint.x, touchPoint.y)) {
				
				if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen PauseState Resume btn");	
				}
				 setResumePowerTime();
				state = GAME_RUNNING;

			} else if (exitRectangle.contains(touchPoint.x, touchPoint.y)) {

				if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen PauseState Resume btn");
				}
				// These statics outlive the screen, so the saved times, effect slots and level
				// clocks are cleared before leaving for the menu.
				saveTimeBoost=0;
				saveTimeMagnet=0;
				saveTimeTimer=0;
				 saveTimeFuel=0;
				 saveTimeInvincible=0;
				 saveTimeRunning=0;				 
				CarWorld.currentPower1=0;
				CarWorld.currentPower2=0;
				CarWorld.currentPower3=0;
				CarWorld.currentPower4=0;
				CarWorld.levelClearTime=0;
				CarWorld.timeRemaining=0;
				CarWorld.distanceRemaining=0;
				CarWorld.fuelpowerUpTime=0;
				saveCoin();
				gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj, true));
			}
		}		
	}
	/**
	 * Puts each active effect's deadline back to now plus the remaining time saved at pause. For
	 * example, 4200 ms left at pause gives now + 4200 on resume. Codes checked across all five
	 * slots: 1 nitro, 2 magnet, 3 timer, 4 invincible, 6 fuel. Any other code is not restored. The
	 * level clock is restored on the test setPauseTime saved it on; neither value moves while paused.
	 */
	private void setResumePowerTime() {

		
		if(CarWorld.currentPower1==1||
		   CarWorld.currentPower2==1||
		   CarWorld.currentPower3==1||
		   CarWorld.currentPower4==1||
		   CarWorld.currentPower5==1
		   )//Nitro BoosT
		{		
			CarWorld.nitroBoostUpTime = System.currentTimeMillis() + saveTimeBoost;
		}
		
		if(CarWorld.currentPower1==2||
		   CarWorld.currentPower2==2||
		   CarWorld.currentPower3==2||
		   CarWorld.currentPower4==2||
		   CarWorld.currentPower5==2
		   )//Magnet BoosT
		{	
			CarWorld.magnetPowerUpTime = System.currentTimeMillis() + saveTimeMagnet;
		}
		
		if(CarWorld.currentPower1==3||
		   CarWorld.currentPower2==3||
		   CarWorld.currentPower3==3||
		   CarWorld.currentPower4==3||
		   CarWorld.currentPower5==3
		   )//TIMER BoosT
		{	
			CarWorld.timerPowerUpTime = System.currentTimeMillis() + saveTimeTimer;
		}
		
		if(CarWorld.currentPower1==4||
		   CarWorld.currentPower2==4||
		   CarWorld.currentPower3==4||
		   CarWorld.currentPower4==4||
		   CarWorld.currentPower5==4
		   )//Invincible BoosT
		{	
			CarWorld.invinciblePowerUpTime = System.currentTimeMillis() + saveTimeInvincible;
		}
		
		if(CarWorld.currentPower1==6||
		   CarWorld.currentPower2==6||
		   CarWorld.currentPower3==6||
		   CarWorld.currentPower4==6||
		   CarWorld.currentPower5==6
		   )//FUEL POWER UP BoosT
		{	
			// Restoring fuel keeps the fuel bar from ending the run the moment play resumes,
			// because drawFuelPowerBar compares its deadline with the wall clock.
			CarWorld.fuelpowerUpTime = System.currentTimeMillis() + saveTimeFuel;
		}
		
		
		// gameRunningTime still holds the last running frame's time from before the pause, so a
		// deadline after it was still live when paused.
		if(CarWorld.levelClearTime > CarWorld.gameRunningTime)
		{
			// saveTimeRunning came from timeRemaining, so the clock resumes with the same time
			// left.
			CarWorld.levelClearTime=System.currentTimeMillis()+saveTimeRunning;
		}
	}

	private void updateRunning(float delta) {
		// Set first so that every deadline test this frame, in setPauseTime and in the effect
		// bars, uses one timestamp.
		CarWorld.gameRunningTime=System.currentTimeMillis();
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			setPauseTime();
			state = GAME_PAUSED;
		}
		// Uses isTouched, not justTouched, so holding a finger on the button also pauses. Once
		// paused, this branch no longer runs.
		if (Gdx.input.isTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (pauseRectangle.contains(touchPoint.x, touchPoint.y)) {
				if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("CarPlayingScreen Running Pause btn");}

				setPauseTime();
				state = GAME_PAUSED;
			}
		}

		// The world still updates on the frame in which the game was paused.
		world.update(Gdx.graphics.getDeltaTime());
	}
	/**
	 * Saves deadline minus now, in milliseconds, for each effect present in any slot. pause() calls
	 * it only while running, so a pause dialog's saved times are kept while the app is away.
	 */
	private void setPauseTime() {
		
		// Level time is saved as CarWorld.timeRemaining rather than as deadline minus now.
		if(CarWorld.levelClearTime > CarWorld.gameRunningTime)//RUNNING TIME
		{
		saveTimeRunning=CarWorld.timeRemaining;
		}
		
		if(CarWorld.currentPower1==1||
		   CarWorld.currentPower2==1||
		   CarWorld.currentPower3==1||
		   CarWorld.currentPower4==1||
		   CarWorld.currentPower5==1
		   )//Nitro BoosT
		{		
			// A deadline 2500 ms ahead saves 2500; a deadline that has already passed saves a
			// negative value.
			saveTimeBoost=CarWorld.nitroBoostUpTime - System.currentTimeMillis();
		}
		
		if(CarWorld.currentPower1==2||
		CarWorld.currentPower2==2||
		CarWorld.currentPower3==2||
		CarWorld.currentPower4==2||
		CarWorld.currentPower5==2
				
				)//MAGNET BOOST POWER UP
		{			
			saveTimeMagnet=CarWorld.magnetPowerUpTime - System.currentTimeMillis();
		}
		if(CarWorld.currentPower1==3||
		   CarWorld.currentPower2==3||
		   CarWorld.currentPower3==3||
		   CarWorld.currentPower4==3||
		   CarWorld.currentPower5==3
				)//Timer POWER UP
		{			
			CarWorld.timerBool=true;
			saveTimeTimer=CarWorld.timerPowerUpTime - System.currentTimeMillis();
		}
		
		
		if(CarWorld.currentPower1==4||
		   CarWorld.currentPower2==4||
		   CarWorld.currentPower3==4||
		   CarWorld.currentPower4==4||
		   CarWorld.currentPower5==4
				)//INVINCIBLE POWER UP
		{			
			saveTimeInvincible=CarWorld.invinciblePowerUpTime - System.currentTimeMillis();
		}
		
		if(CarWorld.currentPower1==6||
		   CarWorld.currentPower2==6||
		   CarWorld.currentPower3==6||
		   CarWorld.currentPower4==6||
		   CarWorld.currentPower5==6
				)//FUEL POWER UP
		{			
			saveTimeFuel=CarWorld.fuelpowerUpTime - System.currentTimeMillis();
		}
	}
	private void updateReady() {
		
	}
	
	@Override
	public void resize(int width, int height) {
		
	}
	/**
	 * Writes the band's values through settingLevelTimeDistanceLocal, then reads them back by the
	 * same keys. Stage 8, for example, gets 90000 ms and the secondFive distance. A stage above 20
	 * matches no band and leaves the previous clock and distance unchanged.
	 */
	private void setLevelTimeDistance() {
		settingLevelTimeDistanceLocal();
		if(prefLevel.getCurrentStage()<=5) {
			CarWorld.levelClearTime = System.currentTimeMillis()+prefLevel.getTimeClearLevel("5");
			CarWorld.levelDistance = prefLevel.getLevelDistance("firstFive");
		}
		else if(prefLevel.getCurrentStage()<=10 && prefLevel.getCurrentStage()>5) {
			CarWorld.levelClearTime = System.currentTimeMillis()+prefLevel.getTimeClearLevel("10");
			CarWorld.levelDistance = prefLevel.getLevelDistance("secondFive");
		}
		else if(prefLevel.getCurrentStage()<=15 && prefLevel.getCurrentStage()>10) {
			CarWorld.levelClearTime = System.currentTimeMillis()+prefLevel.getTimeClearLevel("15");
			CarWorld.levelDistance = prefLevel.getLevelDistance("thirdFive");
		}
		else if(prefLevel.getCurrentStage()<=20 && prefLevel.getCurrentStage()>15) {
			CarWorld.levelClearTime = System.currentTimeMillis()+prefLevel.getTimeClearLevel("20");
			CarWorld.levelDistance = prefLevel.getLevelDistance("fourthFive");
		}
	}
	
	/**
	 * Time in ms and distance per band of five stages: 60 s and 500 for stages up to 5, rising by
	 * 30 s and 300 per band to 150 s and 1400 for 16–20.
	 */
	private void settingLevelTimeDistanceLocal() {
		if(prefLevel.getCurrentStage()<=5) {
			prefLevel.setTimeClearLevel("5",60000);
			prefLevel.setLevelDistance("firstFive",500.0f);
		}
		else if(prefLevel.getCurrentStage()<=10 && prefLevel.getCurrentStage()>5) {
			prefLevel.setTimeClearLevel("10",90000);
			prefLevel.setLevelDistance("secondFive",800.0f);
		}
		else if(prefLevel.getCurrentStage()<=15 && prefLevel.getCurrentStage()>10) {
			prefLevel.setTimeClearLevel("15",120000);
			prefLevel.setLevelDistance("thirdFive",1100.0f);
		}
		else if(prefLevel.getCurrentStage()<=20 && prefLevel.getCurrentStage()>15) {
			prefLevel.setTimeClearLevel("20",150000);
			prefLevel.setLevelDistance("fourthFive",1400.0f);
		}
	}
	@Override
	public void show() {

	}

	@Override
	public void hide() {


	}

	/**
	 * On platform pause, RUNNING saves its timers and becomes GAME_PAUSED. The ready animation,
	 * which has not started the clocks yet, and the dialog and end states keep their current value.
	 */
	@Override
	public void pause() {
		
		if (state == GAME_READY) {
			CarPlayingScreen.state = GAME_READY;
		}else if (state == LEVEL_COMPLETE) {
			CarPlayingScreen.state = LEVEL_COMPLETE;
		}else if (state == GAME_COMPLETE) {
			CarPlayingScreen.state = GAME_COMPLETE;
		}else if (state == GAME_PAUSED) {
			CarPlayingScreen.state = GAME_PAUSED;

		}else if (state == GAME_OVER) {
			CarPlayingScreen.state = GAME_OVER;
		}		
		else {
			// Reached only from RUNNING or an unknown state value. Saving here means resuming from
			// the pause dialog restores the timers.
			setPauseTime();
			CarPlayingScreen.state = GAME_PAUSED;
		}
	
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	/**
	 * HUD fill widths in camera units, written by the draw methods on each running frame.
	 * powerBarWidth is the fuel fill.
	 */
	public static float powerBarHeight;
	public static float powerBarWidth;
	public static float nitroBoostPowerHeight;
	public static float nitroBoostPowerWidth;
	public static float magnetPowerWidth;
	public static float invinciblePowerWidth;
	
	/**
	 * Created in the constructor. It is read and written for stage, unlocked stage, coins, the
	 * tilt-hint counter, and per-band level time and distance.
	 */
	PrefrencesLevel prefLevel;
}
