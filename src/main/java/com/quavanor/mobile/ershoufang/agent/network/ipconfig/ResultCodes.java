/*
 * Holds the string result codes that mark a request's success or failure.
 */
package com.quavanor.mobile.ershoufang.agent.network.ipconfig;

public class ResultCodes {

    /** 请求成功代码 */
    public static final String SUCCESS_CODE = "00000";

    /** 请求失败代码 */
    public static final String ERROR_CODE = "1015";
}
