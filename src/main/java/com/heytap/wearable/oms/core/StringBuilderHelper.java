package com.heytap.wearable.oms.core;

public final class StringBuilderHelper {
    /**
     * Starts a builder with str; a null str appends the text "null".
     */
    public static StringBuilder newBuilderWith(final String str) {
        return new StringBuilder().append(str);
    }
}
