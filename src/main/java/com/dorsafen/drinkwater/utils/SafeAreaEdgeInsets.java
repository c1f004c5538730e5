/*
 * Immutable holder for four pixel insets, in the same top, right, bottom, left order the
 * constructor takes.
 */
package com.dorsafen.drinkwater.utils;

/** A window's safe-area insets in pixels. */
public final class SafeAreaEdgeInsets {
    public final int top;
    public final int right;
    public final int bottom;
    public final int left;

    public SafeAreaEdgeInsets(int top, int right, int bottom, int left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }
}
