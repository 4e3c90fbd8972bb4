/*
 * Construction publishes the platform bridge through a static field that screens null-check.
 */
package com.mellalin.bikestuntgame;

class Resolver extends StartGame{
	
	public static ActionResolver myActionResolver;
	public Resolver(ActionResolver actionResolver) {
		myActionResolver = actionResolver;
	}

}
