/*
 * Each start intent becomes one notification through the subclass's popNotificationNow. A missing
 * nid gives 0, and a missing title or content gives null. Binding is refused.
 */
package com.obvifen.pushservice;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Pops the notification that the start intent carries: extras nid, title and content.
 */
public abstract class QdPushService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		popNotificationNow(intent.getIntExtra("nid", 0), intent.getStringExtra("title"),
				intent.getStringExtra("content"));
		// START_NOT_STICKY, so a killed service is not restarted with a null intent.
		return START_NOT_STICKY;
	}

	protected NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	protected abstract void popNotificationNow(int nid, String title, String content);
}
