// Stand-in for the Honor wear kit's AuthCallback.
package com.hihonor.mcs.fitness.wear.api.auth;

public interface AuthCallback {
  void onOk(Permission[] permissions);

  void onCancel();
}
