package com.dordavex7.common;

import android.app.Activity;
import android.content.Context;

import com.dordavex7.pay.SjyxPaymentInfo;
import com.dordavex7.user.LoginInfo;

/**
 * Stand-in for the base SDK's sign-in and billing, which cannot be had here. Init succeeds;
 * sign-in answers the account that the run or a test sets in {@link #account}, else a result
 * "fail"; billing keeps the last payment asked for, and answers only when a test has set
 * {@link #paid}: it is left unpaid otherwise.
 */
public class Sjyx {
	public static String account;
	public static boolean paid;
	public static SjyxPaymentInfo payment;

	public static void sjInitInterface(Context context, int appId, String appKey, String agent,
			boolean point, InitListener listener) {
		listener.Success("init success");
	}

	public static void sjLogin(Activity activity, LoginInfo info, ApiListenerInfo listener) {
		LoginMessageInfo lm = new LoginMessageInfo();
		if (account == null || account.length() == 0) {
			lm.setResult("fail");
			lm.setMessage("no account signed in");
		} else {
			lm.setResult("success");
			lm.setUid(account);
			lm.setUserName(account);
			lm.setToken(Integer.toHexString(account.hashCode()));
		}
		listener.onSuccess(lm);
	}

	public static void sjPayment(Activity activity, SjyxPaymentInfo info, ApiListenerInfo listener) {
		payment = info;
		if (paid) {
			listener.onSuccess(info.getBillNo());
		}
	}
}
