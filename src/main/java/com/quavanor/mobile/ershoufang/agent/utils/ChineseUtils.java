/*
 * Unlike NameValidator, one character is enough here: "张" passes, and an empty string fails the +
 * quantifier.
 */
package com.quavanor.mobile.ershoufang.agent.utils;

/**
 * Chinese text checks.
 */
public class ChineseUtils {

    /**
     * True when the text is not empty and every character is a Chinese character.
     */
    public static boolean isChinese(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5]+");
    }
}
