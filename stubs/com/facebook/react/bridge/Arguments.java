// Stand-in for React Native's Arguments.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.Map;

public final class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableMap fromBundle(Bundle bundle) {
    WritableMap map = createMap();
    for (String key : bundle.keySet()) {
      put(map, key, bundle.get(key));
    }
    return map;
  }

  public static WritableNativeMap makeNativeMap(Map<String, Object> values) {
    WritableNativeMap map = new WritableNativeMap();
    if (values != null) {
      for (Map.Entry<String, Object> entry : values.entrySet()) {
        put(map, entry.getKey(), entry.getValue());
      }
    }
    return map;
  }

  /**
   * Nulls are skipped and other types become strings; React Native stores nulls and makes arrays
   * and lists into arrays.
   */
  private static void put(WritableMap map, String key, Object value) {
    if (value instanceof Boolean) {
      map.putBoolean(key, (Boolean) value);
    } else if (value instanceof Integer) {
      map.putInt(key, (Integer) value);
    } else if (value instanceof Number) {
      map.putDouble(key, ((Number) value).doubleValue());
    } else if (value instanceof Bundle) {
      map.putMap(key, fromBundle((Bundle) value));
    } else if (value != null) {
      map.putString(key, value.toString());
    }
  }
}
