/*
 * Holds one customer's appointment entry for a house. Gson fills the private fields from JSON,
 * matching each field to the key in its @SerializedName, and plain getters and setters expose the
 * fields. HouseDetail keeps a list of these entries under houseCustomerList.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class AppointCustomer extends BaseModel {

	@SerializedName(value = "customerName")
	private String customerName;
	
	@SerializedName(value = "customerNum")
	private String customerNum;
	
	/**
	 * Start of the appointment window. It reads 0 when the key is absent, because the field has no
	 * initializer.
	 */
	@SerializedName(value = "appointTimeStart")
	private long appointTimeStart;
	
	/**
	 * End of the same window. Nothing here checks that it falls after appointTimeStart.
	 */
	@SerializedName(value = "appointTimeEnd")
	private long appointTimeEnd;
	
	@SerializedName(value = "customerId")
	private long customerId;
	
	//<editor-fold desc="gettters and setters">	
	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerNum() {
		return customerNum;
	}

	public void setCustomerNum(String customerNum) {
		this.customerNum = customerNum;
	}

	public long getAppointTimeStart() {
		return appointTimeStart;
	}

	public void setAppointTimeStart(long appointTimeStart) {
		this.appointTimeStart = appointTimeStart;
	}

	public long getAppointTimeEnd() {
		return appointTimeEnd;
	}

	public void setAppointTimeEnd(long appointTimeEnd) {
		this.appointTimeEnd = appointTimeEnd;
	}

	public long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(long customerId) {
		this.customerId = customerId;
	}

	//</editor-fold>
}
