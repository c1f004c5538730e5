// Stand-in for React Native's UnstableReactNativeAPI opt-in marker.
package com.facebook.react.common.annotations;

@kotlin.RequiresOptIn
public @interface UnstableReactNativeAPI {}
