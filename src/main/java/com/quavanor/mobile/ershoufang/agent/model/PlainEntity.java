/*
 * Declares no members, so it holds only what BaseModel defines.
 */
package com.quavanor.mobile.ershoufang.agent.model;

public class PlainEntity extends BaseModel {

}
