package com.dorsafen.drinkwater.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

/** Reads the safe-area insets of a view's window. */
public final class SafeAreaUtil {

    public interface OnSafeAreaChangeListener {
        void onSafeAreaChange(View view, SafeAreaEdgeInsets insets);
    }

    private SafeAreaUtil() {}

    /** The insets of the view's window, or null while the view has none. */
    public static SafeAreaEdgeInsets getSafeAreaInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        return new SafeAreaEdgeInsets(insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom(), insets.getSystemWindowInsetLeft());
    }

    /** Calls the listener once, at the first layout after which the view's insets are known. */
    public static void onSafeAreaChangeOnce(View view, OnSafeAreaChangeListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SafeAreaEdgeInsets insets = getSafeAreaInsets(view);
                if (insets != null) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    listener.onSafeAreaChange(view, insets);
                }
            }
        });
    }

    /** Sizes the spacer to the bottom inset of the host's window, once. */
    public static void applyBottomInsetSpacerOnce(View host, View spacer) {
        if (spacer == null) {
            return;
        }
        onSafeAreaChangeOnce(host, (view, insets) -> {
            ViewGroup.LayoutParams params = spacer.getLayoutParams();
            params.height = insets.bottom;
            spacer.setLayoutParams(params);
        });
    }
}
