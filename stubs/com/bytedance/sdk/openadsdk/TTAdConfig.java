// Stand-in for the CSJ ad SDK's configuration.
package com.bytedance.sdk.openadsdk;

/**
 * Every builder setter here drops its value; the SDK's config keeps them.
 */
public class TTAdConfig {
  public static class Builder {
    public Builder appId(String appId) { return this; }
    public Builder appName(String appName) { return this; }
    public Builder useMediation(boolean use) { return this; }
    public Builder supportMultiProcess(boolean support) { return this; }
    public Builder debug(boolean debug) { return this; }
    public Builder customController(TTCustomController controller) { return this; }
    public TTAdConfig build() { return new TTAdConfig(); }
  }
}
