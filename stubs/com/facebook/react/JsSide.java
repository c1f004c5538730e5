// Stand-in for React Native (the JS host is not part of this repository): what reached the JS side, in order.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public final class JsSide {
  /** Events emitted to JS: {name, data}. */
  public static final List<Object[]> events = new ArrayList<>();
  /** Headless tasks started: {taskKey, data}. */
  public static final List<Object[]> tasks = new ArrayList<>();
  /** URLs handed to JS by the activity's intent. */
  public static final List<String> urls = new ArrayList<>();

  private JsSide() {}
}
