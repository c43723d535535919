/*
 * Static fields live for the whole process, so one request's values persist into the next.
 * SdkTestBase resets ifInitEd and ifOpenSelf before every test.
 */
package com.dordavex.rh.config;

/**
 * State of the fusion SDK that JSONParse and Sjyxrh set and read.
 */
public class WatchDog {
	public static boolean ifInitEd = false;
	// 渠道: "1" 自己的SDK, "4" UC; "" until init
	public static String ifOpenSelf = "";
	public static boolean loginType = false;
	public static String loginFalse = "";
	public static boolean payType = false;
	/**
	 * parsePay stores a refused reply's Msg here and leaves it unchanged on success.
	 */
	public static String payFalse = "";
}
