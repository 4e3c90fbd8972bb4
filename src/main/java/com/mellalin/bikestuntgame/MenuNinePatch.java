/*
 * Holds one process-wide nine-patch, built from the region passed on the first request; later
 * requests return that same patch and ignore their region.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MenuNinePatch extends NinePatch {

	private static MenuNinePatch instance = null;
	
	
	
	private MenuNinePatch(TextureRegion region) {
		
		super(region,1,1,1,8);
	}
	
	
	public static MenuNinePatch getInstance(TextureRegion region) {
		
		if(instance==null)
			
			instance = new MenuNinePatch(region);
		
		return instance;
	}

}
