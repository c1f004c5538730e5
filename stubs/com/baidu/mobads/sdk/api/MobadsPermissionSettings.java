// Stand-in for the Baidu ad SDK's permission settings (no ad network here).
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
  private static boolean sAppList = true;
  private static boolean sReadDeviceId = true;

  private MobadsPermissionSettings() {}

  public static void setPermissionAppList(boolean allowed) {
    sAppList = allowed;
  }

  public static void setPermissionReadDeviceID(boolean allowed) {
    sReadDeviceId = allowed;
  }
}
