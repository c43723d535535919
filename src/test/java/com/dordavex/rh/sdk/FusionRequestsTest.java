package com.dordavex.rh.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dordavex.rh.SdkTestBase;
import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.http.JSONParse;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The fusion requests that the app itself does not make, and the reply rules. */
public class FusionRequestsTest extends SdkTestBase {
	private final Context context = RuntimeEnvironment.getApplication();
	private final DordavexSdk sdk = DordavexSdk.getInstance();

	@Test
	public void payTypeAnswersTheOrderOnTheServersChannel() throws Exception {
		// The channel set on the server must come back as the pay reply's ifOpenSelf.
		server.channel = "4";
		Reply reply = new Reply();
		sdk.startRequsetPaytype(context, "P77", reply);
		PayMessage pm = (PayMessage) reply.await();
		assertTrue(pm.isResult());
		assertEquals("RHP77", pm.getOrderid());
		assertEquals("4", pm.getIfOpenSelf());
		assertEquals("platform", server.posted.get("Platform_pay").get("pay_type"));
		// The SDK posts 278 as appId; SjyxrhTest checks the same value for Init.
		assertEquals("278", server.posted.get("Platform_pay").get("appId"));
	}

	@Test
	public void huaweiLoginIsValidatedByItsUserId() throws Exception {
		Reply reply = new Reply();
		// WebApi drops the null arguments from the form, so only the given fields are posted.
		sdk.startLoginHw(context, "hw42", Sjyxrh.rhappid, "token-x", null, null, null, "s9", null, null, null, null, null,
				null, reply);
		LoginMessage lm = (LoginMessage) reply.await();
		assertTrue(lm.isResult());
		assertEquals("rh_hw42", lm.getUid());
		assertEquals(1, lm.getUserType());
		assertEquals("s9", server.posted.get("Login").get("serviceId"));
		// The access token travels inside the JSON text of validateParams, not as a form field of
		// its own.
		assertTrue(server.posted.get("Login").get("validateParams").contains("\"accessToken\":\"token-x\""));
	}

	@Test
	public void huaweiPayAddsTheSuffixToTheOrder() throws Exception {
		Reply reply = new Reply();
		sdk.payHw(context, Sjyxrh.rhappid, "rh_u1", "s1", "A1", reply);
		PayMessage pm = (PayMessage) reply.await();
		// The expected order is "RH", then the order id A1, then a fixed suffix.
		assertEquals("RHA112345654321", pm.getOrderid());
		assertEquals("rh_u1", pm.getUid());
		assertEquals("uc", server.posted.get("Pay").get("agent"));
	}

	@Test
	public void aRequestThatFailsReachesOnFail() throws Exception {
		// A path appended to the server address makes every url miss the server's routes, giving
		// HTTP 404.
		System.setProperty("dordavex.server", server.address() + "/elsewhere");
		Reply notFound = new Reply();
		sdk.startRequsetPaytype(context, "P1", notFound);
		notFound.await();
		assertEquals(Integer.valueOf(404), notFound.failed);

		// With the server stopped, the connection itself fails and WebApi reports -1.
		server.stop();
		Reply unreachable = new Reply();
		sdk.startRequsetPaytype(context, "P1", unreachable);
		unreachable.await();
		assertTrue(unreachable.failed < 0);
	}

	@Test
	public void repliesFollowTheParseRules() throws Exception {
		// A reply without Result true parses to a refused InitMessage instead of throwing.
		assertFalse(((InitMessage) JSONParse.parseInitMsg("{\"Msg\":\"down\"}")).isResult());
		// Result true without Data throws JSONException, which WebApi turns into onFail(-1).
		assertThrows(JSONException.class, () -> JSONParse.parseInitMsg("{\"Result\":true}"));
		// Channel-4 data whose gameId is not a number throws NumberFormatException.
		assertThrows(NumberFormatException.class, () -> JSONParse.parseInitMsg(
				"{\"Result\":true,\"Data\":{\"ifOpenSelf\":\"4\",\"init\":{\"gameId\":\"g1\",\"cpId\":\"2\"}}}"));
		// A successful pay reply lacking Msg and ifOpenSelf throws JSONException.
		assertThrows(JSONException.class, () -> JSONParse.parsePay("{\"Result\":true,\"Data\":{\"orderid\":\"1\"}}"));

		// payFalse is static, so it is cleared here before the refused reply sets it.
		WatchDog.payFalse = "";
		JSONParse.parsePay("{\"Result\":false,\"Msg\":\"no order id\"}");
		assertEquals("no order id", WatchDog.payFalse);
		PayMessage paid = (PayMessage) JSONParse.parsePay("{\"Result\":true,\"Msg\":\"ok\",\"Data\":{\"ifOpenSelf\":\"1\"}}");
		assertTrue(paid.isResult());
		// A successful parse keeps the previous refusal text in payFalse.
		assertEquals("no order id", WatchDog.payFalse);
		assertNull(((LoginMessage) JSONParse.parseLogon("{\"Result\":false}")).getUid());
	}
}
