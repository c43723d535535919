/*
 * Each method calls UCGameSDK's default instance with Sjyxrh's shared static context and maps UC's
 * status codes to Sjyxrh callbacks, where 0 means success. Login and exit cast Sjyxrh.contxt to
 * Activity, so that context must be an Activity before either runs.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.dordavex.rh.config.UCSdkConfig;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.LoginMessageInfo;

/**
 * UC渠道: init, sign-in and exit through UC's game SDK, for Sjyxrh when the init reply names
 * channel "4".
 */
public class Sijiurhuc {

	public static void ucSdkInit() {
		// The UC ids are read from UCSdkConfig, which the tests see filled from the channel-4 init
		// reply. Status 0 goes to Sjyxrh.apiRhIListener.Success and any other status to fail, with
		// UC's message.
		UCGameSDK.defaultSDK().initSDK(Sjyxrh.contxt, UCSdkConfig.cpId, UCSdkConfig.gameId,
				UCSdkConfig.serverId, UCSdkConfig.debugMode, new UCCallbackListener<String>() {
					@Override
					public void callback(int statusCode, String msg) {
						if (statusCode == 0) {
							Sjyxrh.apiRhIListener.Success(msg);
						} else {
							Sjyxrh.apiRhIListener.fail(msg);
						}
					}
				});
	}

	/**
	 * UC's sid goes to the fusion login; its reply reaches the game as Sjyxrh's own login does.
	 */
	public static void ucSdkLogin(final ApiListenerInfo apiListener) {
		UCGameSDK.defaultSDK().login((Activity) Sjyxrh.contxt, new UCCallbackListener<String>() {
			@Override
			public void callback(int statusCode, String sid) {
				if (statusCode == 0) {
					// On success only the sid is passed on. The fusion reply goes to
					// Sjyxrh.fusionLogin rather than apiListener, so apiListener here hears only
					// UC's own failure.
					DordavexSdk.getInstance().startLoginUc(Sjyxrh.contxt, sid, Sjyxrh.rhappid, "", "", "",
							Sjyxrh.rh_serviceId, "", "", "", "", "", "", Sjyxrh.fusionLogin);
				} else {
					// A failed UC sign-in reaches the game through onSuccess, carrying result
					// "fail".
					LoginMessageInfo loginMessage = new LoginMessageInfo();
					loginMessage.setResult("fail");
					apiListener.onSuccess(loginMessage);
				}
			}
		});
	}

	public static void ucSdkExit() {
		final Activity activity = (Activity) Sjyxrh.contxt;
		UCGameSDK.defaultSDK().exitSDK(activity, new UCCallbackListener<String>() {
			@Override
			public void callback(int statusCode, String msg) {
				// Only status 0 ends the app. On any other status the game keeps running.
				if (statusCode == 0) {
					android.os.Process.killProcess(android.os.Process.myPid());
					activity.finish();
				}
			}
		});
	}
}
