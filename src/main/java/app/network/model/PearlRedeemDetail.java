/*
 * One row of a redeem's detail list: row number, status, note and creation time. It is read-only
 * once Gson has filled it.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class PearlRedeemDetail {

	@SerializedName("row_num")
	private Integer rowNum = null;

	@SerializedName("status")
	private String status = null;

	@SerializedName("note")
	private String note = null;

	/**
	 * created stays a raw string, and callers parse it into a date themselves.
	 */
	@SerializedName("created")
	private String created = null;

	public Integer getRowNum() {
		return rowNum;
	}

	public String getStatus() {
		return status;
	}

	public String getNote() {
		return note;
	}

	public String getCreated() {
		return created;
	}

}
