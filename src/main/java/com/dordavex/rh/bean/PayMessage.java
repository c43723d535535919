/*
 * Mutable bean for one pay-order reply. Fields keep their Java defaults until a setter runs.
 */
package com.dordavex.rh.bean;

/**
 * 支付结果, filled by JSONParse.parsePay.
 */
public class PayMessage {
	private boolean result;
	private String message;
	private String ifOpenSelf;
	private String uid;
	/**
	 * Fusion order number. The tests see "RH" plus the game's order id, e.g. "P77" gives "RHP77".
	 */
	private String orderid;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getIfOpenSelf() {
		return ifOpenSelf;
	}

	public void setIfOpenSelf(String ifOpenSelf) {
		this.ifOpenSelf = ifOpenSelf;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
}
