// Stand-in for the GDT ad SDK's global settings (no ad network here).
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
  private GlobalSetting() {}

  public static void setEnableCollectAppInstallStatus(boolean enable) {
  }
}
