// Stand-in for React Native's WritableNativeArray: a list that JS would receive as an array.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {
  /**
   * A Java list here; the real class keeps its values in native code.
   */
  private final List<Object> mValues = new ArrayList<>();

  @Override public int size() { return mValues.size(); }
  @Override public String getString(int index) { return (String) mValues.get(index); }
  @Override public int getInt(int index) { return ((Number) mValues.get(index)).intValue(); }
  @Override public ReadableMap getMap(int index) { return (ReadableMap) mValues.get(index); }
  @Override public void pushString(String value) { mValues.add(value); }
  @Override public void pushInt(int value) { mValues.add(value); }
  @Override public void pushMap(ReadableMap value) { mValues.add(value); }

  @Override
  public String toString() {
    return mValues.toString();
  }
}
