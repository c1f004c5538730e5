// Stand-in for the Xiaomi wearable SDK's Permission.
package com.xiaomi.xms.wearable.auth;

public enum Permission {
  DEVICE_MANAGER
}
