package com.dordavex7.user;

/**
 * Stand-in for the base SDK (see Sjyx): what the game signs in with.
 */
public class LoginInfo {
	private int appid;
	private String appkey;
	private String agent;
	private String server_id;
	private String oritation;

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public void setServer_id(String server_id) {
		this.server_id = server_id;
	}

	public void setOritation(String oritation) {
		this.oritation = oritation;
	}
}
