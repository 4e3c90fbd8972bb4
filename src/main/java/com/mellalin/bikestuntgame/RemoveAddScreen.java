/*
 * Offers the ad-removal purchase and, after the app has been paused, asks whether to turn sound
 * on. The static musicStateMain picks the mode each frame. When true, the purchase dialog runs,
 * and its buttons start the purchase through the platform bridge or return to the main menu. When
 * false, the music is paused and the sound prompt shows, and its buttons store the choice and
 * switch back. pause() and resume() move between the modes unless CarMainMenu.adViewBool marks a
 * purchase in progress. Touches are unprojected into the 680 by 1024 camera space before hit
 * testing, and each bridge call checks for null first.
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

public class RemoveAddScreen implements Screen {

	private OrthographicCamera camera ;
	private SpriteBatch batch;

	/**
	 * Being static, the mode survives across instances and screen changes, so a new
	 * RemoveAddScreen starts in whatever mode the last one left.
	 */
	public static boolean musicStateMain = true;

	private Game gameRemoveAdd;
	TextureRegion mainMenuBg;


	int frustrumwidth = 680;
	int frustrumheight = 1024;

	/**
	 * Hit areas are set once in the constructor to sit where drawRemoveAdd places the buttons.
	 */
	Rectangle payNowRectangle = new Rectangle();
	Rectangle payLaterRectangle = new Rectangle();

	PrefrencesLevel prefLevel = new PrefrencesLevel();

	Rectangle soundOnBtnRect = new Rectangle(),soundOffBtnRect = new Rectangle();

	private Vector3 touchPoint;

	/**
	 * Passed unchanged to showInapp when pay now is tapped.
	 */
	int currentStatus;
	public RemoveAddScreen(Game menuGameObj,int carBuy)
	{
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		gameRemoveAdd = menuGameObj;
		batch = new SpriteBatch();		
		mainMenuBg = new TextureRegion(CarAssets.MainMenuTexture,0,0,682,1024);
		touchPoint = new Vector3();
		// Buttons are centered on x 340 (half of 680); a 200-pixel button gets x 240, with pay now
		// at y 500 and later at y 300.
		payNowRectangle.set(frustrumwidth/2 - CarAssets.payNowBtn.getRegionWidth()/2, 500,CarAssets.payNowText.getRegionWidth(),  CarAssets.payNowText.getRegionHeight());
		payLaterRectangle.set(frustrumwidth/2 - CarAssets.laterRegion.getRegionWidth()/2, 300,CarAssets.laterRegion.getRegionWidth(), CarAssets.laterRegion.getRegionHeight());
		currentStatus = carBuy;
		
		// With a 100 by 100 icon, the on button lands at (140, 312) and the off button at (440,
		// 312), matching where drawRemoveAddFalse draws them.
		soundOnBtnRect.set(frustrumwidth/2 - CarAssets.soundOn.getRegionWidth()*2, frustrumheight/2 - CarAssets.soundOn.getRegionHeight()*2,CarAssets.soundOn.getRegionWidth(),  CarAssets.soundOn.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth/2 + CarAssets.soundOff.getRegionWidth(), frustrumheight/2 - CarAssets.soundOff.getRegionHeight()*2,CarAssets.soundOff.getRegionWidth(), CarAssets.soundOff.getRegionHeight());
		
		if(Resolver.myActionResolver != null)
		{
			// Banner visibility and position follow the stored in-app flag, which reads true until
			// it is first written.
			if(prefLevel.getLevelInApp())
			{
				Resolver.myActionResolver.showBannerAds(true);
				Resolver.myActionResolver.adjustBannerPos(true);
			}
			else
			{
				Resolver.myActionResolver.showBannerAds(false);
				Resolver.myActionResolver.adjustBannerPos(false);
			}
		}
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) 
		{

			updateRemoveAdd();
			drawRemoveAdd();

		}
		else
		{
			CarAssets.music.pause();
			// Runs every frame in this mode, so the music stays paused and stored as off until a
			// prompt button stores a choice.
			prefLevel.setMusic(false);
			updateRemoveAddFalse();
			drawRemoveAddFalse();
		}


	}

	private void drawRemoveAddFalse() {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(CarAssets.commonDialogBg, 0, 0);
		batch.draw(CarAssets.enableSoundText, frustrumwidth /2- CarAssets.enableSoundText.getRegionWidth()/2, frustrumheight/2 +  CarAssets.enableSoundText.getRegionHeight()/2);
		batch.draw(CarAssets.soundOn, frustrumwidth/2 - CarAssets.soundOn.getRegionWidth()*2, frustrumheight/2 - CarAssets.soundOn.getRegionHeight()*2);
        batch.draw(CarAssets.soundOff, frustrumwidth/2 + CarAssets.soundOff.getRegionWidth(), frustrumheight/2 - CarAssets.soundOff.getRegionHeight()*2);

		
		batch.end();

	}

	private void updateRemoveAddFalse() {

		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// isKeyPressed stays true while back is held, so the shared CarMainMenu.time stamp is
			// pushed 400 ms ahead to act at most once per 400 ms across screens.
			if (CarMainMenu.time < System.currentTimeMillis()) {
					CarMainMenu.time = System.currentTimeMillis() + 400;
					// render stores music as off just before this runs, so the flag read here is
					// false and back stops the music and returns to the purchase dialog.
					musicStateMain = prefLevel.getMusic();
					if(musicStateMain)
						CarAssets.music.play();
					else {
						CarAssets.music.stop();
						musicStateMain = true;
					}
			}
		}
		
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Both buttons return to the purchase dialog; they differ only in the stored flag and
			// whether the music plays or pauses.
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				prefLevel.setMusic(true);
				CarAssets.music.play();
				musicStateMain = true;

			}
			else if(soundOffBtnRect.contains(touchPoint.x, touchPoint.y))
			{
				prefLevel.setMusic(false);
				CarAssets.music.pause();
				musicStateMain = true;
			}
		}
	}


	private void drawRemoveAdd() {

		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(CarAssets.MainMenuBG, 0, 0, CarAssets.MainMenuBG.getRegionWidth()+30, CarAssets.MainMenuBG.getRegionHeight());
		batch.draw(CarAssets.border, 0, frustrumheight - 172,  CarAssets.border.getRegionWidth(), CarAssets.border.getRegionHeight());
		// The negative height draws the border upside down, extending downward from y 215.
		batch.draw(CarAssets.border, 0, 215, CarAssets.border.getRegionWidth(), -CarAssets.border.getRegionHeight());
		batch.draw(CarAssets.bike, 55,180 , CarAssets.bike.getRegionWidth()+20, CarAssets.bike.getRegionHeight()+20);

		batch.draw(CarAssets.commonDialogBg, 0, 0,CarAssets.commonDialogBg.getRegionWidth()+30, CarAssets.commonDialogBg.getRegionHeight());
		batch.draw(CarAssets.payNowText, frustrumwidth/2 - CarAssets.payNowText.getRegionWidth()/2, 800);
		batch.draw(CarAssets.payNowBtn, frustrumwidth/2 - CarAssets.payNowBtn.getRegionWidth()/2, 500,CarAssets.payNowBtn.getRegionWidth(),  CarAssets.payNowBtn.getRegionHeight());
		batch.draw(CarAssets.laterRegion, frustrumwidth/2 - CarAssets.laterRegion.getRegionWidth()/2, 300,CarAssets.laterRegion.getRegionWidth(), CarAssets.payNowBtn.getRegionHeight()/1.1f);

		batch.end();
	}

	private void updateRemoveAdd() {

		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (CarMainMenu.time < System.currentTimeMillis()) {
					CarMainMenu.time = System.currentTimeMillis() + 400;
					gameRemoveAdd.setScreen(new CarMainMenu(gameRemoveAdd,false));
			}
		}
		

		if(Gdx.input.justTouched())
		{
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(payNowRectangle.contains(touchPoint.x, touchPoint.y))
			{
				// While this flag is set, pause() leaves the mode and music untouched, and
				// resume() clears it.
				CarMainMenu.adViewBool = true;

				// The click sound plays only when music is stored as on.
				if(prefLevel.getMusic())
					CarAssets.clickSound.play();
				if(Resolver.myActionResolver!=null)
				{
					Resolver.myActionResolver.flurry("RemoveAd payNow btn Clicked");
					Resolver.myActionResolver.showInapp(currentStatus);
				}
			}
			else if(payLaterRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if(prefLevel.getMusic())
					CarAssets.clickSound.play();
				if(Resolver.myActionResolver!=null)
				{
					Resolver.myActionResolver.flurry("RemoveAd Later btn Clicked");
				}
				gameRemoveAdd.setScreen(new CarMainMenu(gameRemoveAdd,false));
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
		// Outside a purchase, pausing switches to the sound prompt and stores music as off, so the
		// player is asked again on return.
		if(!CarMainMenu.adViewBool)
		{
			musicStateMain = false;	
			prefLevel.setMusic(false);
			CarAssets.music.pause();			
		}
	}

	@Override
	public void resume() {
		// After a pause outside a purchase, music is stored as off, so the prompt is drawn at
		// once; after a purchase with music on, the dialog mode resumes.
		if(CarMainMenu.adViewBool)
			CarMainMenu.adViewBool=false;
		
		if(!prefLevel.getMusic()){
			CarAssets.music.pause();
			drawRemoveAddFalse();
		}
		else 
			musicStateMain=true;
	}

	@Override
	public void dispose() {
		// Only the batch belongs to this screen; the drawn regions come from CarAssets, whose
		// manager StartGame clears on exit.
		batch.dispose();
	}

}
