// Stand-in for the CSJ ad SDK's mediation manager of a splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
  MediationAdEcpmInfo getShowEcpm();
}
