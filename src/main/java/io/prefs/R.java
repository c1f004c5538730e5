package io.prefs;

public final class R {
  private R() {
  }
}
