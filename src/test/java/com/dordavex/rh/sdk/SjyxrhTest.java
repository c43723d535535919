package com.dordavex.rh.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSDK;

import com.dordavex.rh.SdkTestBase;
import com.dordavex.rh.config.UCSdkConfig;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex7.common.InitListener;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.dordavex7.update.UpdataDialog;
import com.obvifen.llwfc.uc.R;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

/** Init, update prompts, login, pay, exit and the instance calls, through Sjyxrh as the game calls it. */
public class SjyxrhTest extends SdkTestBase {
	private Activity activity;
	private volatile String initAnswer;

	/**
	 * Builds a fresh activity on every call, so repeated inits in one test each get a new context.
	 * Blocks until the InitListener answers either way.
	 */
	private void init(String channel, String agent) throws Exception {
		server.channel = channel;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		initAnswer = null;
		Sjyxrh.init(activity, Sjyxrh.rhappid, true, agent, new InitListener() {
			@Override
			public void Success(String msg) {
				initAnswer = "Success";
			}

			@Override
			public void fail(String msg) {
				initAnswer = "fail";
			}
		});
		await(() -> initAnswer != null);
	}

	private LoginMessageInfo login() throws Exception {
		// Thread-safe list because the answer may come from a WebApi worker thread.
		List<Object> heard = new CopyOnWriteArrayList<Object>();
		Sjyxrh.login(activity, 0, "", "s1", "landscape", heard::add);
		await(() -> !heard.isEmpty());
		return (LoginMessageInfo) heard.get(0);
	}

	/** Pays 6 for order G100 and returns what the game heard once billing was asked. */
	private List<Object> pay(Callable<Object> billed) throws Exception {
		List<Object> heard = new CopyOnWriteArrayList<Object>();
		// Amount "6" for order G100; the tests expect the billing to carry "RHG100".
		Sjyxrh.pay(activity, 0, "", "uc", "s1", "6", "landscape", "G100", null, "0", "60", 10, heard::add);
		// Waits until the stub billing has been called. It then idles the main looper once more so
		// that a close posted there is recorded.
		await(() -> billed.call() != null);
		shadowOf(Looper.getMainLooper()).idle();
		return heard;
	}

	@Test
	public void initOnChannel1SendsThePropertiesAgentAndInitsTheBaseSdk() throws Exception {
		init("1", "");
		assertEquals("Success", initAnswer);
		assertEquals("1", WatchDog.ifOpenSelf);
		// An empty agent argument makes init post the agent "uc".
		assertEquals("uc", server.posted.get("Init").get("agent"));
		assertEquals("278", server.posted.get("Init").get("appId"));

		// A path that misses the server's routes gives 404, which must reach fail.
		System.setProperty("dordavex.server", server.address() + "/elsewhere");
		init("1", "");
		assertEquals("fail", initAnswer);

		System.setProperty("dordavex.server", server.address());
		// With a refusal set on the server, init must also fail.
		server.refusal = "game closed";
		init("1", "");
		assertEquals("fail", initAnswer);
	}

	@Test
	public void initOnChannel4GivesUcTheRepliedIds() throws Exception {
		// On channel 4, init copies the ids from the reply into UCSdkConfig before UC's own init
		// runs.
		server.gameId = 777;
		init("4", "uc9");
		assertEquals("Success", initAnswer);
		assertEquals("uc9", server.posted.get("Init").get("agent"));
		assertEquals(777, UCSdkConfig.gameId);
		assertEquals(2207, UCSdkConfig.cpId);

		// A game id of 0 makes the UC stub's init answer -1, which must reach fail.
		server.gameId = 0;
		init("4", "");
		assertEquals("fail", initAnswer);
	}

	@Test
	public void updateRepliesShowTheOptionalOrTheForcedDialog() throws Exception {
		// update true with no type shows the optional dialog, kept in Sjyxrh.data; its next button
		// dismisses it.
		server.update = true;
		server.info = "Version 2 is out";
		server.url = "https://downloads.example/shushan.apk";
		init("1", "");
		UpdataDialog optional = Sjyxrh.data;
		assertTrue(optional.isShowing());
		assertEquals("Version 2 is out", ((TextView) optional.findViewById(R.id.updata_text)).getText().toString());
		optional.findViewById(R.id.next_button_updata).performClick();
		assertFalse(optional.isShowing());

		// Type "1" shows the forced dialog, Sjyxrh.coerce, without a next button. Its update
		// button opens the url in a VIEW intent, and the dialog stays up.
		server.type = "1";
		init("1", "");
		UpdataDialog forced = Sjyxrh.coerce;
		assertEquals(View.GONE, forced.findViewById(R.id.next_button_updata).getVisibility());
		forced.findViewById(R.id.button_updata).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(server.url, view.getDataString());
		assertTrue(forced.isShowing());
	}

	@Test
	public void loginOnChannel1SignsInWithTheBaseSdkThenTheFusionServer() throws Exception {
		// The base SDK stub signs in as this account, giving fusion uid rh_p1. Login also stores
		// that uid in WebApi.RH_UID, which pay later posts.
		Sjyx.account = "p1";
		init("1", "");
		LoginMessageInfo lm = login();
		assertEquals("success", lm.getResult());
		assertEquals("rh_p1", lm.getUid());
		assertEquals("rh_p1", WebApi.RH_UID);
		assertEquals("s1", server.posted.get("Login").get("serviceId"));
	}

	@Test
	public void loginOnChannel4ValidatesUcsSid() throws Exception {
		UCGameSDK.sid = "sid9";
		init("4", "");
		LoginMessageInfo lm = login();
		assertEquals("success", lm.getResult());
		assertEquals("rh_sid9", WebApi.RH_UID);
		assertEquals(1, lm.getUserType());

		// With no sid the UC stub answers -10, and the game hears result "fail".
		UCGameSDK.sid = null;
		assertEquals("fail", login().getResult());
	}

	@Test
	public void payOnChannel1ClosesOnlyWhenTheBaseSdkBillingPaid() throws Exception {
		Sjyx.account = "p1";
		init("1", "");
		login();
		Sjyx.payment = null;
		// Unpaid billing must leave the game's listener silent, while the fusion order has still
		// been posted with the stored uid.
		assertTrue(pay(() -> Sjyx.payment).isEmpty());
		assertEquals("RHG100", Sjyx.payment.getBillNo());
		assertEquals("rh_p1", server.posted.get("Pay").get("uid"));

		Sjyx.paid = true;
		Sjyx.payment = null;
		// Paid billing makes the game hear exactly one "close".
		assertEquals("[close]", pay(() -> Sjyx.payment).toString());
	}

	@Test
	public void payOnChannel4ClosesOnlyWhenUcBillingPaid() throws Exception {
		UCGameSDK.sid = "sid9";
		init("4", "");
		login();
		UCGameSDK uc = UCGameSDK.defaultSDK();
		uc.payment = null;
		assertTrue(pay(() -> uc.payment).isEmpty());
		// The amount string "6" reaches UC as the float 6.
		assertEquals(6f, uc.payment.amount, 0f);
		assertEquals("RHG100", uc.payment.transactionNumCP);

		UCGameSDK.paid = true;
		uc.payment = null;
		assertEquals("[close]", pay(() -> uc.payment).toString());
	}

	@Test
	public void exitOnChannel1EndsTheActivityAndTheProcess() throws Exception {
		init("1", "");
		// On channel 1, exit finishes the activity and kills the process; Robolectric records the
		// kill rather than performing it.
		Sjyxrh.getInstatnce(activity).exit(activity);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void roleDataDestroyAndAppInitReachUc() throws Exception {
		UCGameSDK.sid = "sid9";
		init("4", "");
		login();
		Sjyxrh rh = Sjyxrh.getInstatnce(activity);
		UCGameSDK uc = UCGameSDK.defaultSDK();
		// Role data for UC is submitted under the loginGameRole key.
		rh.setExtData(activity, "uc", "1", "r1", "Hero", "12", "z1", "Zone 1", "0", "0", "");
		assertEquals("Hero", uc.extendData.get("loginGameRole").getString("roleName"));
		assertEquals(activity, uc.floatButton);
		// onDestroy removes UC's float button for this activity, and applicationInit then logs UC
		// out.
		rh.onDestroy(activity);
		assertNull(uc.floatButton);
		rh.applicationInit(activity);
		assertFalse(uc.loggedIn);
	}
}
