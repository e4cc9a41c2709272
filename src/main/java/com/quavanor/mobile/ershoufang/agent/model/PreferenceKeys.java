/*
 * Holds a preference key string so code that writes and reads it shares one name.
 */
package com.quavanor.mobile.ershoufang.agent.model;

public class PreferenceKeys {
	public static final String PUSH_ENTER_KEY = "is_push_enter";
}
