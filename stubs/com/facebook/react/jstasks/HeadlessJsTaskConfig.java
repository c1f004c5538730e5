// Stand-in for React Native's HeadlessJsTaskConfig.
package com.facebook.react.jstasks;

import com.facebook.react.bridge.WritableMap;

/**
 * Ignores allowedInForeground, which React Native's class keeps and exposes.
 */
public class HeadlessJsTaskConfig {
  private final String mTaskKey;
  private final WritableMap mData;
  private final long mTimeout;

  public HeadlessJsTaskConfig(String taskKey, WritableMap data, long timeout, boolean allowedInForeground) {
    mTaskKey = taskKey;
    mData = data;
    mTimeout = timeout;
  }

  public String getTaskKey() { return mTaskKey; }
  public WritableMap getData() { return mData; }
  public long getTimeout() { return mTimeout; }
}
