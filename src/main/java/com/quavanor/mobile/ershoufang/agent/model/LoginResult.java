/*
 * Carries a login response: an AgentDetail, a needSetpwd value and a token. Gson maps each of
 * these, and getters and setters expose them.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class LoginResult extends BaseModel {
	
	@SerializedName(value = "agent")
	private AgentDetail agent;
	
	/**
	 * needSetpwd is held as a String rather than a boolean, so callers must compare its text.
	 */
	@SerializedName(value = "needSetpwd")
	private String needSetpwd;
	
	@SerializedName(value = "token")
	private String token;

	public AgentDetail getAgent() {
		return agent;
	}

	public void setAgent(AgentDetail agent) {
		this.agent = agent;
	}

	public String getNeedSetpwd() {
		return needSetpwd;
	}

	public void setNeedSetpwd(String needSetpwd) {
		this.needSetpwd = needSetpwd;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
