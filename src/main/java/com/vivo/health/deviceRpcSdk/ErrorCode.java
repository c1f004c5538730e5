package com.vivo.health.deviceRpcSdk;

/**
 * Result codes of a call; a response carries the number, 0 for success.
 */
public enum ErrorCode {
    SUCCESS(0),
    UNKNOWN(1),
    NO_BUSINESS(2),
    NO_PERMISSTION(3),
    REQUEST_TIMEOUT(4);

    private final int errorCode;

    ErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The code with this number, UNKNOWN for any other. */
    public static ErrorCode getErrorCode(int errorCode) {
        for (ErrorCode code : values()) {
            if (code.errorCode == errorCode) {
                return code;
            }
        }
        return UNKNOWN;
    }
}
