/*
 * Runs as a JUnit test so that it inherits SdkTestBase's server setup. One -Daccount value signs
 * in both the base SDK stub and the UC stub. Without the property both stay null, and the run ends
 * on a failed login.
 */
package com.obvifen.game;

import cn.uc.gamesdk.UCGameSDK;

import com.dordavex.rh.SdkTestBase;
import com.dordavex7.common.Sjyx;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command, not a test: launches ShushanMainActivity in Robolectric against the
 * stand-in fusion server, on the channel (-Dchannel, "1" or "4") and with the sign-in account
 * (-Daccount) given, and prints the app's log until the game hears its login result.
 */
public class AppStart extends SdkTestBase {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		server.channel = System.getProperty("channel", "1");
		Sjyx.account = UCGameSDK.sid = System.getProperty("account");
		Robolectric.buildActivity(ShushanMainActivity.class).setup();
		// Ends at the first game log line that is not the init line: either the login result or an
		// init failure.
		await(() -> ShadowLog.getLogsForTag("game").stream().anyMatch(l -> !l.msg.startsWith("init: ")));
	}
}
