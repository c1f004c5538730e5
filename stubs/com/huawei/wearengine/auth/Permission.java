// Stand-in for Huawei WearEngine's Permission.
package com.huawei.wearengine.auth;

/**
 * Defines only DEVICE_MANAGER here.
 */
public class Permission {
  public static final Permission DEVICE_MANAGER = new Permission("device_manager");

  private final String mName;

  private Permission(String name) {
    mName = name;
  }

  public String getName() {
    return mName;
  }
}
