// Stand-in for the Baidu ad SDK's permission settings (no ad network here).
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
  private MobadsPermissionSettings() {}

  public static void setPermissionAppList(boolean allowed) {
  }

  public static void setPermissionReadDeviceID(boolean allowed) {
  }
}
