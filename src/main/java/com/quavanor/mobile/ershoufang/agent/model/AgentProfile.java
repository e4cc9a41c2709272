/*
 * AgentUser extended with an int shield status; the copy constructor builds a profile from an
 * existing AgentUser.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class AgentProfile extends AgentUser {

    @SerializedName("shieldStatus")
    private int shieldStatus;

    public AgentProfile() {
        super();
    }

    /**
     * Copies the six AgentUser fields. baseId is not copied, shieldStatus stays 0, and a null
     * argument throws NullPointerException.
     */
    public AgentProfile(final AgentUser from) {
        super();

        this.userId = from.userId;
        this.phone = from.phone;
        this.photo = from.photo;
        this.gender = from.gender;
        this.name = from.name;
        this.imId = from.imId;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    public void setShieldStatus(int shieldStatus) {
        this.shieldStatus = shieldStatus;
    }

}
