/*
 * Bundles what is needed to contact someone about one house. The caller supplies the house, city,
 * mode and text fields, while the agent id and phone are read from AgentPrefs at construction.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.widget.FollowCallDialog;

/**
 * @description 房源联系
 */
public class HouseContact {

    public long houseId;

    public long agentId;

    public long cityId;

    public String agentPhone;

    /**
     * 房源联系方式
     */
    public int bizType = FollowCallDialog.MODE_DIRECT;
    public String title;
    public String source;
    public String extra;
    public String tag;


    /**
     * AgentPrefs must already hold agent info, since getAgentInfo().phone is read directly. The
     * values are captured once, so later changes in AgentPrefs do not reach this object.
     */
    public HouseContact(long houseId, long cityId, int bizType, String title,String source,String extra,String tag) {
        this.houseId = houseId;
        this.agentId = AgentPrefs.getInstance().getAgentId();
        this.cityId = cityId;

        this.bizType = bizType;
        this.agentPhone = AgentPrefs.getInstance().getAgentInfo().phone;

        this.title = title;
        this.source = source;
        this.extra = extra;
        this.tag = tag;
    }
}
