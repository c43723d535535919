/*
 * onCreate fetches the Sjyxrh instance with this activity and then starts init. Login is requested
 * only from init's Success callback, so a failed init leaves the player signed out with just a log
 * line. Every lifecycle override calls super first and then forwards to the Sjyxrh instance.
 */
package com.obvifen.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dordavex.rh.sdk.Sjyxrh;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.config.AppConfig;

/**
 * The game's main activity: sets the SDK going (init, then login) and hands it the lifecycle.
 */
public class ShushanMainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Sjyxrh.getInstatnce(this);
		Sjyxrh.init(this, Sjyxrh.rhappid, true, "", new InitListener() {
			@Override
			public void Success(String msg) {
				Log.i("game", "init: " + msg);
				// Passes AppConfig's id and key, "1" and "landscape". The tests show the answer as
				// a LoginMessageInfo whose result is "success" or "fail".
				Sjyxrh.login(ShushanMainActivity.this, AppConfig.appId, AppConfig.appKey, "1", "landscape",
						new ApiListenerInfo() {
							@Override
							public void onSuccess(Object obj) {
								// Unchecked cast: this listener expects only LoginMessageInfo
								// objects.
								LoginMessageInfo lm = (LoginMessageInfo) obj;
								Log.i("game", "login: " + lm.getResult() + " uid=" + lm.getUid() + " user="
										+ lm.getUserName());
							}
						});
			}

			@Override
			public void fail(String msg) {
				Log.i("game", "init failed: " + msg);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sjyxrh.getInstatnce(this).onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sjyxrh.getInstatnce(this).onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sjyxrh.getInstatnce(this).onstop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sjyxrh.getInstatnce(this).onDestroy(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Sjyxrh.getInstatnce(this).onRestart(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Forwarded through a static call, unlike the other lifecycle steps, so no instance is
		// fetched.
		Sjyxrh.onNewIntent(intent);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called. Back goes to the SDK's exit instead; in the tests
		// that exit finishes the activity and kills the process.
		Sjyxrh.getInstatnce(this).exit(this);
	}
}
