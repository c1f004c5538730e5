// Stand-in for React Native's StandardCharsets.
package com.facebook.react.common;

import java.nio.charset.Charset;

public final class StandardCharsets {
  public static final Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;

  private StandardCharsets() {}
}
