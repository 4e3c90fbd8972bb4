/*
 * Stores game settings and progress in one named libGDX Preferences store. Each setter writes a
 * single key and flushes at once, so the value is persisted before the call returns. Each getter
 * returns a fixed default while its key is unset. The four car flags are read under keys held in
 * fields, and each setter replaces that field with the key it was given, so a later get on the
 * same instance reads the key last set.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PrefrencesLevel {

	static boolean gethelpbool;
	static int counter = 0;

	public Preferences pref;

	int firstScore;
	int secondScore;
	int thirdScore;
	String typhoon = "typhoon",tornado="tornado",fuerto="fuerto",vifter="vifter";
	public PrefrencesLevel() {

		// Gdx.app must already exist, so construct this only after the application has started;
		// screens that create it in a field initializer do so when the screen is built.
		pref =Gdx.app.getPreferences("CityRider");

	}

	public void setLevelInApp(boolean Level11InApp)
	{
		pref.putBoolean("Level11InApp", Level11InApp);
		pref.flush();
	}

	public boolean getLevelInApp()
	{
		// Defaults to true while the key was never written, as do Music, GooglePlus and SaveMe;
		// RemoveAdds and TabBool default to false.
		return pref.getBoolean("Level11InApp", true);
	}


	public void setTotalCoins(int TotalCoin){
		pref.putInteger("TotalCoin",TotalCoin);
		pref.flush();
	}
	public int getTotalCoin(){
		return pref.getInteger("TotalCoin",0);
	}

	public void setStage(int Stage){
		pref.putInteger("Stage", Stage);
		pref.flush();
	}
	public int getStage()
	{
		return pref.getInteger("Stage",1);
	}

	public void setCurrentStage(int CurrentStage){
		pref.putInteger("CurrentStage", CurrentStage);
		pref.flush();
	}
	public int getCurrentStage()
	{
		return pref.getInteger("CurrentStage",1);
	}

	public void setMusic(boolean Music)
	{
		pref.putBoolean("Music", Music);
		pref.flush();
	}
	public boolean getMusic()
	{
		return pref.getBoolean("Music",true);
	}

	public boolean getaddEnable()
	{
		return pref.getBoolean("RemoveAdds",false);
	}

	public void setadEnable(boolean removeAddBool)
	{
		pref.putBoolean("RemoveAdds", removeAddBool);
		pref.flush();
	}
	
	public boolean getIsTab()
	{
		return pref.getBoolean("TabBool",false);
	}

	public void setIsTab(boolean isTab)
	{
		pref.putBoolean("TabBool", isTab);
		pref.flush();
	}
	
	public boolean getGooglePlus()
	{
		return pref.getBoolean("GooglePlus",true);
	}

	public void setGooglePlusEnable(boolean googleplusBool)
	{
		pref.putBoolean("GooglePlus", googleplusBool);
		pref.flush();
	}
	
	public boolean getSaveState()
	{
		return pref.getBoolean("SaveMe",true);
	}

	public void setSaveState(boolean save)
	{
		pref.putBoolean("SaveMe", save);
		pref.flush();
	}
	
	/**
	 * The given key becomes the tornado field, so getTornadoBool on this instance afterwards reads
	 * the same key; for example, setTornadoBool("tornado", true) then getTornadoBool() returns
	 * true.
	 */
	public void setTornadoBool(String tornado,boolean bool)
	{
		this.tornado = tornado;
		pref.putBoolean(tornado, bool);
		pref.flush();
	}
	public void setTyphoonBool(String typhoon,boolean bool)
	{
		this.typhoon = typhoon;
		pref.putBoolean(typhoon, bool);
		pref.flush();
	}
	
	public boolean getFuertoBool()
	{
		return pref.getBoolean(fuerto,false);
	}

	public void setFuertoBool(String fuerto,boolean bool)
	{
		this.fuerto = fuerto;
		pref.putBoolean(fuerto, bool);
		pref.flush();
	}
	public boolean getVifterBool()
	{
		return pref.getBoolean(vifter,false);
	}

	public void setVifterBool(String vifter,boolean bool)
	{
		this.vifter = vifter;
		pref.putBoolean(vifter, bool);
		pref.flush();
	}

	public boolean getTyphoonBool()
	{
		return pref.getBoolean(typhoon,false);

	}

	public boolean getTornadoBool()
	{
		return pref.getBoolean(tornado,false);

	}

	/**
	 * The caller's string is the key itself, so each level needs its own name; an unset level
	 * reads back as 60000.
	 */
	public void setTimeClearLevel(String level, int time) {

		pref.putInteger(level,time);
		pref.flush();

	}

	public int getTimeClearLevel(String level)
	{
		return pref.getInteger(level, 60000);
	}

	public float getLevelDistance(String levelDistance){
		// Unset distances read back as 500.
		return pref.getFloat(levelDistance,500);

	}
	public void setLevelDistance(String levelDistance, float distance) {

		pref.putFloat(levelDistance,distance);
		pref.flush();

	}
	
	/**
	 * The parameter shadows the static counter field, which this leaves unchanged; only the stored
	 * gameCounter key is written.
	 */
	public void setGameCounter(int counter) {

		pref.putInteger("gameCounter",counter);
		pref.flush();

	}

	public int getGameCounter(){
		return pref.getInteger("gameCounter",0);

	}
}
