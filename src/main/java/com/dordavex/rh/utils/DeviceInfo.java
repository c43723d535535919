/*
 * Each getter queries Android again when called; only the Context passed to getDeviceInfo is kept.
 */
package com.dordavex.rh.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * The device's ids as Android gives them; null where the device gives none.
 */
public class DeviceInfo {
	private final Context context;

	private DeviceInfo(Context context) {
		this.context = context;
	}

	public static DeviceInfo getDeviceInfo(Context context) {
		return new DeviceInfo(context);
	}

	// 厂商device id
	public String getSystemId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public String getSerialId() {
		return Build.SERIAL;
	}

	public String getUuid() {
		String id = getSystemId();
		// Name-based UUID (MD5, version 3) of ANDROID_ID, so the same id always maps to the same
		// UUID string. The bytes use the platform default charset.
		return id == null ? null : UUID.nameUUIDFromBytes(id.getBytes()).toString();
	}

	public String getImei() {
		// Without READ_PHONE_STATE the method returns null and never touches TelephonyManager. The
		// catch covers platforms that refuse getDeviceId even when the permission is held.
		if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public String getSystemInfo() {
		// Produces one line, e.g. manufacturer X and model Y on release 9 give "X Y, Android 9".
		return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
	}
}
