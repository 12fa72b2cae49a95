/*
 * Write-only body for the log call. The caller sets the user, time, action, status, parameter and
 * domain, and Gson sends each under the same name.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class LogRequest {

	@SerializedName("userId")
	private Integer userId = null;

	/**
	 * datetime is a plain string, so its format is whatever the caller passes; nothing here parses
	 * or checks it.
	 */
	@SerializedName("datetime")
	private String datetime = null;

	@SerializedName("action")
	private String action = null;

	@SerializedName("status")
	private String status = null;

	/**
	 * param is a single string, so any structured detail has to be turned into text before it is
	 * set.
	 */
	@SerializedName("param")
	private String param = null;

	@SerializedName("domain")
	private String domain = null;

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

}
