// Stand-in for Huawei WearEngine's Device.
package com.huawei.wearengine.device;

/**
 * Connection is a public field a run flips; getReservedness always returns empty here.
 */
public class Device {
  private final String mName;
  private final String mModel;
  private final String mUuid;
  private final int mProductType;
  public boolean connected = true;

  public Device(String name, String model, String uuid, int productType) {
    mName = name;
    mModel = model;
    mUuid = uuid;
    mProductType = productType;
  }

  public String getName() { return mName; }
  public String getModel() { return mModel; }
  public String getUuid() { return mUuid; }
  public int getProductType() { return mProductType; }
  public boolean isConnected() { return connected; }
  public String getReservedness() { return ""; }

  @Override
  public String toString() {
    return "Device{name=" + mName + ", model=" + mModel + ", connected=" + connected + "}";
  }
}
