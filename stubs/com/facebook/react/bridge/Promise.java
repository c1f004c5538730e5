// Stand-in for React Native's Promise: what JS awaits from a native method.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);

  void reject(Throwable throwable);

  void reject(String code, Throwable throwable);
}
