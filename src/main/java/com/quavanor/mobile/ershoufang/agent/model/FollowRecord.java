/*
 * Describes one follow-up entry on a house: free text, a price and an update time. Gson maps these
 * through private fields, and HouseDetail holds a list of the entries.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class FollowRecord extends BaseModel {
	@SerializedName(value = "follow")
	private String follow;
	
	/**
	 * The price is a double, so it holds binary floating-point approximations rather than exact
	 * decimals.
	 */
	@SerializedName(value = "price")
	private double price;
	
	@SerializedName(value = "updateTime")
	private long updateTime;

	//<editor-fold desc="getter and setter">	
	public String getFollow() {
		return follow;
	}

	public void setFollow(String follow) {
		this.follow = follow;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
	//</editor-fold>	
}
