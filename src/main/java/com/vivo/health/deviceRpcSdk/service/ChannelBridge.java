package com.vivo.health.deviceRpcSdk.service;

/**
 * The side a client channel reports its connections to.
 */
public interface ChannelBridge {
}
