/*
 * Shows a splash background with a progress bar while the shared CarAssets asset manager loads,
 * then moves to the car selection screen. Each render first calls updateLoading, which sets the
 * fill width and the loaded flag. drawLoading then paints the bar from regions cut out of one
 * splash texture and counts frames once loading is done. The middle of the fill is drawn through
 * the shared MenuNinePatch, stretched to the current width.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LoadingScreen implements Screen{

	
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Texture texture;
	Texture splashImage;
	private TextureRegion region;
	private Game gameLoadingObj;
	Boolean check = false;
	Boolean isAssestLoaded=false;
	float counter=0;

	public TextureRegion loadingFillMidImage,loadingbarImage,loadingFillLeftImage,loadingFillRightImage;
	MenuNinePatch nine;
	public float X=0,newX=1024;
	int frustrumwidth = 682;
	int frustrumheight = 1024;
	static long time;
	public float camX; 
	public float camY;
	float progress,x_fill;

	public LoadingScreen(Game menuGameObj) {
		gameLoadingObj = menuGameObj;
		
		// Centering the camera at half the frustum makes world coordinates run from 0 to 682
		// across and 0 to 1024 up from the bottom-left corner, the space the bar positions below
		// use.
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		
		splashImage = new Texture(Gdx.files.internal("data/splashscreen.png"));
		texture = new Texture(Gdx.files.internal("data/splash_screen.jpg"));
		region = new TextureRegion(texture,0,0,frustrumwidth,frustrumheight);
		loadingFillMidImage = new TextureRegion(splashImage, 603,986,5,22);
		nine = MenuNinePatch.getInstance(loadingFillMidImage);
		loadingbarImage= new TextureRegion(splashImage,71,979,390,24);
		loadingFillLeftImage= new TextureRegion(splashImage,572,988,8,20);
		loadingFillRightImage= new TextureRegion(splashImage,634,989,9,20);
	
	}
	

	
	@Override
	public void render(float delta) {
		// Update runs before draw so each frame paints the fill computed for that same frame.
		updateLoading();
		drawLoading();
	}

	private void drawLoading() {
		camera.update();
		
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		// With blending off, every region is drawn opaque over whatever lies beneath it.
		batch.disableBlending();
		batch.begin();
		batch.draw(region, 0, 0,frustrumwidth,frustrumheight);
		batch.draw(loadingbarImage, 125, 150,390,24);
		batch.draw(loadingFillLeftImage, 127,150,8,20);
		// The fill starts at x 133, just inside the left cap that spans 127 to 135, and grows to
		// 375 wide, so a full bar ends at 508, under the right cap drawn at 504.
		nine.draw(batch, 133, 150, x_fill, 22);
		if(isAssestLoaded)
		{
			// counter rises by one per drawn frame, but only after loading has finished, and that
			// count times the switch below.
			counter++;
			batch.draw(loadingFillRightImage, 504,150,9,20);
		}
		batch.end();
		// switch screens once the loaded bar has been shown for 30 frames
		if(isAssestLoaded && (counter==30))
		{
			gameLoadingObj.setScreen(new CarSelectionScreen(gameLoadingObj));
		}
		
		
	}

	private void updateLoading() {
		// Progress is read before update(), so the drawn width lags one loading step; on the frame
		// update() reports completion it may still be under 1, and the next frame reads 1.
		progress = CarAssets.manager.getProgress();
		if(CarAssets.manager.update()){
			// The flag is never reset, so frame counting continues on every later frame.
			isAssestLoaded=true;
		}
		// Scales progress (0 to 1) to a fill width in world units; 0.5 gives 187.5.
		x_fill = progress*375;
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
		batch.dispose();
		texture.dispose();
		// The shared nine-patch keeps drawing from the first screen's splash image.
		if (nine.getTexture() != splashImage)
			splashImage.dispose();
	}

}
