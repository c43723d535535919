/*
 * Shows QdPushService pushes as a lit, auto-cancelling notification with default sound, vibration
 * and lights; tapping it opens ShushanMainActivity.
 */
package com.obvifen.game;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.obvifen.llwfc.uc.R;
import com.obvifen.pushservice.QdPushService;

public class PushService extends QdPushService {

	@Override
	protected void popNotificationNow(int nid, String title, String content) {
		Notification notification = new Notification();
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_ALL;
		notification.icon = R.drawable.buoy_big_bg;
		notification.when = System.currentTimeMillis();
		Intent intent = new Intent(this, ShushanMainActivity.class);
		// SINGLE_TOP reuses the activity if it is already on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pintent = PendingIntent.getActivity(this, 0, intent, 0);
		notification.setLatestEventInfo(this, title, content, pintent);
		// Posting under nid replaces any shown notification with that id.
		getNotificationManager().notify(nid, notification);
	}

}
