package com.dordavex7.config;

import android.content.Context;

/**
 * Stand-in for the base SDK's settings (see Sjyx): its app id and key, and the app's resources by
 * name.
 */
public class AppConfig {
	public static int appId;
	public static String appKey;

	public static int resourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
