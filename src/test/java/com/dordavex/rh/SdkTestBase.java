/*
 * Before each test, this base starts a FusionServer and points WebApi at it through the
 * dordavex.server property. It also clears the static state that earlier tests may have left in
 * WatchDog, WebApi and the stub SDKs. After each test it stops the server and clears the property.
 * Requests answer on worker threads, so tests wait through await, which also drains the main
 * looper.
 */
package com.dordavex.rh;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex7.common.Sjyx;

import fusion.FusionServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the stand-in fusion server for each test, with the SDK's static state as on a new start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	protected FusionServer server;

	@Before
	public void startServer() throws Exception {
		server = new FusionServer();
		System.setProperty("dordavex.server", server.address());
		WatchDog.ifInitEd = false;
		WatchDog.ifOpenSelf = "";
		WebApi.RH_UID = null;
		Sjyx.account = null;
		Sjyx.paid = false;
		UCGameSDK.sid = null;
		UCGameSDK.paid = false;
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("dordavex.server");
	}

	/** Runs the main looper until done holds; replies arrive on WebApi's worker threads. */
	public static void await(Callable<Boolean> done) throws Exception {
		// 1000 rounds with a 10 ms sleep give the roughly 10 s limit named in the failure message.
		// The check runs after idling, so work that a reply posts to the main thread counts.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("no answer in 10 s");
	}

	/** Keeps what a DordavexSdk request handed its listener. */
	public static class Reply implements ApiRequestListener {
		/**
		 * Volatile because a WebApi worker writes these fields while the test thread polls them.
		 */
		public volatile Object result;
		public volatile Integer failed;

		@Override
		public void onSuccess(Object object) {
			result = object;
		}

		@Override
		public void onFail(int onStateCode) {
			failed = onStateCode;
		}

		/**
		 * Returns null when the request failed; read failed in that case.
		 */
		public Object await() throws Exception {
			SdkTestBase.await(() -> result != null || failed != null);
			return result;
		}
	}
}
