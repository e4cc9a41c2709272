/*
 * Name check for forms that matches the whole string, so "张三" passes while "张" or "张三A" fail.
 */
package com.quavanor.mobile.ershoufang.agent.util;

/**
 * Checks a person's real name.
 */
public class NameValidator {

    /**
     * True for two or more Chinese characters and nothing else; null is not a name.
     */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5]{2,}");
    }
}
