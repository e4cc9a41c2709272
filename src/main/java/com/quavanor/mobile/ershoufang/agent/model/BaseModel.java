/*
 * Common Serializable base for these Gson models; every subclass inherits baseId, read from the
 * "BaseId" key.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("BaseId")
    public int          baseId;

}
