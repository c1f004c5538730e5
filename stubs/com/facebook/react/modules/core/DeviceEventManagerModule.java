// Stand-in for React Native's DeviceEventManagerModule.
package com.facebook.react.modules.core;

/**
 * Unlike React Native's, not a native module.
 */
public final class DeviceEventManagerModule {
  public interface RCTDeviceEventEmitter {
    void emit(String eventName, Object data);
  }

  private DeviceEventManagerModule() {}
}
