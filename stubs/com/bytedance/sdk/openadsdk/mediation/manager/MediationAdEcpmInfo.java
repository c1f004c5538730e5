// Stand-in for the CSJ ad SDK's eCPM record of a shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
  String getEcpm();

  String getSdkName();
}
