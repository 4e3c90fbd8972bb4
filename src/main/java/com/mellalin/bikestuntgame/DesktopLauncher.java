/*
 * Runs StartGame in an LWJGL3 window whose 340x512 size keeps the 680:1024 shape the screens'
 * cameras assume, so nothing is stretched.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: the 680x1024 view at half size. No resolver is set, so the screens skip ad and
 * share calls.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bike Stunt");
		config.setWindowedMode(340, 512);
		new Lwjgl3Application(new StartGame(), config);
	}
}
