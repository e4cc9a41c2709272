/*
 * Gives AgentUser a customer type without adding members; ReceptionRecord nests one.
 */
package com.quavanor.mobile.ershoufang.agent.model;

public class Customer extends AgentUser {

}
