/*
 * Defines the integer status codes carried by Status and maps each one back to its constant name
 * for readable messages. Status.isSuccess compares against SUCCESS. Status.statusMessage falls
 * back to getStatusCodeString when no message text was supplied. Each constant here has a matching
 * branch in that table, so a new constant needs a branch too, or it prints as unknown.
 */
package com.heytap.wearable.oms.common

object CommonStatusCodes {

    const val SUCCESS: Int = 0

    const val INTERNAL_ERROR: Int = 8

    const val MESSAGE_TOO_LARGE: Int = 26

    const val REQUEST_META: Int = 23
    const val REQUEST_PERMISSION: Int = 22

    const val TARGET_ALREADY_INSTALLED: Int = 21

    const val TARGET_MISSING: Int = 20

    const val SERVICE_MISSING: Int = 4

    const val SERVICE_DISABLED: Int = 3

    /**
     * Interrupted and timeout each come in three variants: plain, API_ and OMS_. BasePendingResult
     * in this code raises only the plain INTERRUPTED and TIMEOUT.
     */
    const val OMS_INTERRUPTED: Int = 3014
    const val API_INTERRUPTED: Int = 2014
    const val INTERRUPTED: Int = 14

    const val OMS_DISCONNECTED: Int = 3020
    const val NODE_NOT_CONNECTED: Int = 6
    const val API_DISCONNECTED: Int = 2020

    const val UNKNOWN_COMMAND: Int = 100

    const val NODE_NOT_MATCH: Int = 25

    const val SIGNATURE_FAIL: Int = 27

    const val TARGET_NOT_BIND: Int = 28

    const val TARGET_NOT_REGISTER: Int = 29
    const val OMS_SELF_VERSION_TOO_LOW: Int = 2030

    const val OMS_TARGET_VERSION_TOO_LOW: Int = 2031

    const val WEAR_OS_VERSION_TOO_LOW: Int = 2032

    const val OMS_TIMEOUT: Int = 3015
    const val API_TIMEOUT: Int = 2015
    const val TIMEOUT: Int = 15

    /**
     * Returns the constant's name for a known code and a readable fallback otherwise. For example,
     * 15 gives "TIMEOUT", while 24, which no constant uses, gives "UNKNOWN STATUS CODE: 24".
     */
    @JvmStatic
    fun getStatusCodeString(code: Int): String {
        return when (code) {
            0 -> "SUCCESS"
            6 -> "NODE_NOT_CONNECTED"
            8 -> "INTERNAL_ERROR"
            100 -> "UNKNOWN_COMMAND"
            2020 -> "API_DISCONNECTED"
            3020 -> "OMS_DISCONNECTED"
            3 -> "SERVICE_DISABLED"
            4 -> "SERVICE_MISSING"
            14 -> "INTERRUPTED"
            15 -> "TIMEOUT"
            2014 -> "API_INTERRUPTED"
            2015 -> "API_TIMEOUT"
            3014 -> "OMS_INTERRUPTED"
            3015 -> "OMS_TIMEOUT"
            20 -> "TARGET_MISSING"
            21 -> "TARGET_ALREADY_INSTALLED"
            22 -> "REQUEST_PERMISSION"
            23 -> "REQUEST_META"
            25 -> "NODE_NOT_MATCH"
            26 -> "MESSAGE_TOO_LARGE"
            27 -> "SIGNATURE_FAIL"
            28 -> "TARGET_NOT_BIND"
            29 -> "TARGET_NOT_REGISTER"
            2030 -> "OMS_SELF_VERSION_TOO_LOW"
            2031 -> "OMS_TARGET_VERSION_TOO_LOW"
            2032 -> "WEAR_OS_VERSION_TOO_LOW"
            else -> "UNKNOWN STATUS CODE: $code"
        }
    }
}
