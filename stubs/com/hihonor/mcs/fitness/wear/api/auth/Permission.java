// Stand-in for the Honor wear kit's Permission.
package com.hihonor.mcs.fitness.wear.api.auth;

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
