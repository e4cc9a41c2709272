/*
 * Holds paging constants, first page 1 and 20 items per page. It also builds the "last updated"
 * label from the current time as month-day and 24-hour time, with no year.
 */
package com.quavanor.mobile.ershoufang.agent.network;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateTime {
	/**
	 * 第一页
	 */
	public static final int FIRST_PAGE = 1;
	
	
	/**
	 * 每页大小
	 */
	public static final int PAGE_SIZE = 20;
	
	
    /**
     * 获取最后更新的时间
     */
    public static String getLastUpdateText() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        String date = format.format(new Date());
        return "最近更新时间: " + date;
    }
}
