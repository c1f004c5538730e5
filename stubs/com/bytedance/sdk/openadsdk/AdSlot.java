// Stand-in for the CSJ ad SDK's ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  private String mCodeId;
  private float mWidthDp;
  private float mHeightDp;

  public static class Builder {
    private final AdSlot mSlot = new AdSlot();

    public Builder setCodeId(String codeId) { mSlot.mCodeId = codeId; return this; }

    public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
      mSlot.mWidthDp = widthDp;
      mSlot.mHeightDp = heightDp;
      return this;
    }

    public AdSlot build() { return mSlot; }
  }
}
