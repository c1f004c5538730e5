// Stand-in for React Native's ResourceDrawableIdHelper: a drawable's id from its resource name.
package com.facebook.react.views.imagehelper;

import android.content.Context;

public class ResourceDrawableIdHelper {
  private static final ResourceDrawableIdHelper INSTANCE = new ResourceDrawableIdHelper();

  public static ResourceDrawableIdHelper getInstance() {
    return INSTANCE;
  }

  public int getResourceDrawableId(Context context, String name) {
    if (name == null || name.isEmpty()) {
      return 0;
    }
    return context.getResources().getIdentifier(
        name.toLowerCase().replace("-", "_"), "drawable", context.getPackageName());
  }
}
