package com.DorviTor.cityriderrunningbase;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
