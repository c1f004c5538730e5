// Stand-in for the CSJ ad SDK's mediation privacy settings.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {
  public boolean isLimitPersonalAds() { return false; }
  public boolean isProgrammaticRecommend() { return true; }
}
