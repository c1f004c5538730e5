// Stand-in for the CSJ ad SDK's ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  public static class Builder {
    public Builder setCodeId(String codeId) { return this; }

    public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }

    public AdSlot build() { return new AdSlot(); }
  }
}
