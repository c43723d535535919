package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for UC's game SDK, which cannot be had here: no UC account, billing or UI. Init needs a
 * game and cp id; sign-in answers the sid that the run or a test sets in {@link #sid}; billing
 * answers unpaid (-500) unless a test has set {@link #paid}; exit answers that the player
 * confirmed. The sign-in, the float button, the last payment and the submitted role data are
 * kept for a reader to see.
 */
public class UCGameSDK {
	private static final UCGameSDK SDK = new UCGameSDK();
	public static String sid;
	public static boolean paid;
	public boolean loggedIn;
	public Activity floatButton;
	public PaymentInfo payment;
	public final Map<String, JSONObject> extendData = new HashMap<String, JSONObject>();

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	public void initSDK(Context context, int cpId, int gameId, int serverId, boolean debugMode,
			UCCallbackListener<String> listener) {
		if (cpId > 0 && gameId > 0) {
			listener.callback(0, "init success");
		} else {
			listener.callback(-1, "init failed: no game " + gameId + " of cp " + cpId);
		}
	}

	public void login(Activity activity, UCCallbackListener<String> listener) {
		if (sid == null || sid.length() == 0) {
			listener.callback(-10, null);
		} else {
			loggedIn = true;
			floatButton = activity;
			listener.callback(0, sid);
		}
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		payment = info;
		if (paid) {
			listener.callback(0, new OrderInfo("UC" + info.transactionNumCP, info.amount));
		} else {
			listener.callback(-500, null);
		}
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(0, "exit");
	}

	public void logout() throws UCCallbackListenerNullException {
		loggedIn = false;
		floatButton = null;
	}

	public void destoryFloatButton(Activity activity) {
		if (floatButton == activity) {
			floatButton = null;
		}
	}

	public void submitExtendData(String type, JSONObject data) {
		extendData.put(type, data);
	}
}
