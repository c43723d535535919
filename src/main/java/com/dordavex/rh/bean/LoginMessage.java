/*
 * Mutable bean carrying one login outcome from the parser to the game's listener. Fields keep
 * their Java defaults until a setter runs.
 */
package com.dordavex.rh.bean;

/**
 * 登录结果, filled by JSONParse.parseLogon or from the base SDK's sign-in. money, lastTime, icon
 * and nick are read for the fusion login and nothing fills them.
 */
public class LoginMessage {
	private boolean result;
	private String message;
	private String timestamp;
	/**
	 * Fusion uid. The tests see "rh_" plus the sign-in id, e.g. account p1 gives "rh_p1". A reply
	 * with Result false leaves it null.
	 */
	private String uid;
	private String userName;
	private String sign;
	private String token;
	private String verifySign;
	/**
	 * An int, so 0 when never set. The UC and Huawei validation tests expect 1 after a successful
	 * login.
	 */
	private int userType;
	private String money;
	private String lastTime;
	private String icon;
	private String nick;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getVerifySign() {
		return verifySign;
	}

	public void setVerifySign(String verifySign) {
		this.verifySign = verifySign;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getMoney() {
		return money;
	}

	public String getLastTime() {
		return lastTime;
	}

	public String getIcon() {
		return icon;
	}

	public String getNick() {
		return nick;
	}
}
