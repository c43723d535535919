package com.obvifen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.uc.gamesdk.UCGameSDK;

import com.dordavex.rh.SdkTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app's start and its push notifications. */
public class GameTest extends SdkTestBase {

	@Test
	public void theAppSignsInOnStartAndLeavesThroughUc() throws Exception {
		server.channel = "4";
		UCGameSDK.sid = "sid5";
		ActivityController<ShushanMainActivity> app = Robolectric.buildActivity(ShushanMainActivity.class).setup();
		await(() -> ShadowLog.getLogsForTag("game").stream()
				.anyMatch(l -> l.msg.equals("login: success uid=rh_sid5 user=sid5")));
		app.get().onBackPressed();
		assertTrue(app.get().isFinishing());
		// Runs the rest of the lifecycle so that onDestroy reaches UC and clears the float button.
		app.pause().stop().destroy();
		assertNull(UCGameSDK.defaultSDK().floatButton);
	}

	private static void push(int nid, String title, String content) {
		Intent intent = new Intent().putExtra("nid", nid).putExtra("title", title).putExtra("content", content);
		// A new service is built for each push; startCommand with flags 0 and start id 1 runs
		// onStartCommand once.
		Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
	}

	@Test
	public void aPushPostsItsNotificationAndTheSameIdReplacesIt() {
		push(7, "Boss", "The boss is up");
		push(7, "Arena", "The arena opens");
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Both pushes used nid 7, so the second replaced the first and only one notification
		// remains.
		assertEquals(1, shadowOf(nm).size());
		Notification n = shadowOf(nm).getNotification(7);
		assertEquals("Arena", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("The arena opens", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Tapping the notification must open the main activity.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(ShushanMainActivity.class.getName(), open.getComponent().getClassName());
	}
}
