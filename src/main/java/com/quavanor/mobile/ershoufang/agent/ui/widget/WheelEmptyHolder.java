/*
 * Package-private class with no fields or methods.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

class WheelEmptyHolder {
}
