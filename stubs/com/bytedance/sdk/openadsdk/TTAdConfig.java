// Stand-in for the CSJ ad SDK's configuration.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
  private String mAppId;
  private String mAppName;
  private TTCustomController mController;

  public static class Builder {
    private final TTAdConfig mConfig = new TTAdConfig();

    public Builder appId(String appId) { mConfig.mAppId = appId; return this; }
    public Builder appName(String appName) { mConfig.mAppName = appName; return this; }
    public Builder useMediation(boolean use) { return this; }
    public Builder supportMultiProcess(boolean support) { return this; }
    public Builder debug(boolean debug) { return this; }
    public Builder customController(TTCustomController controller) { mConfig.mController = controller; return this; }
    public TTAdConfig build() { return mConfig; }
  }
}
