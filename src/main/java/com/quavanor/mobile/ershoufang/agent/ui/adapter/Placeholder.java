/*
 * Empty public class with no members and no behaviour.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

public class Placeholder {
}
