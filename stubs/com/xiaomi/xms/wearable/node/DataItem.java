// Stand-in for the Xiaomi wearable SDK's DataItem.
package com.xiaomi.xms.wearable.node;

public class DataItem {
  public static final DataItem ITEM_CONNECTION = new DataItem(1);

  private final int mType;

  private DataItem(int type) {
    mType = type;
  }

  public int getType() {
    return mType;
  }
}
