package com.vivo.health.deviceRpcSdk.data;

/**
 * A message handed to DeviceRpcManager.dispatchMessage.
 */
public class Message {
}
