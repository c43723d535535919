/*
 * Mutable bean for one parsed init reply. Every field keeps its Java default (false or null) until
 * a setter runs.
 */
package com.dordavex.rh.bean;

/**
 * 初始化结果, filled by JSONParse.parseInitMsg.
 */
public class InitMessage {
	/**
	 * False when the server refused init. A reply without Result true, such as one with only Msg,
	 * parses to false.
	 */
	private boolean result;
	private String message;
	/**
	 * Channel code that Sjyxrh branches on; the tests see "1" stored into WatchDog.ifOpenSelf.
	 */
	private String ifOpenSelf;
	private String type;
	/**
	 * With update true, the tests show an update dialog carrying info. Type "1" makes that dialog
	 * forced, and its button opens url.
	 */
	private boolean update;
	private String url;
	private String info;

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

	public String getIfOpenSelf() {
		return ifOpenSelf;
	}

	public void setIfOpenSelf(String ifOpenSelf) {
		this.ifOpenSelf = ifOpenSelf;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isUpdate() {
		return update;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
