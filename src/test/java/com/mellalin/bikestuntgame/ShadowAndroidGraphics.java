/*
 * Under Robolectric, these two methods of libGDX's AndroidGraphics run instead of the real ones:
 * checkGL20 always reports support, and destroy does nothing.
 */
package com.mellalin.bikestuntgame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;

/** Robolectric has no GL: the game's view is made without checking for GL 2.0 and never torn down. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void destroy() {
	}
}
