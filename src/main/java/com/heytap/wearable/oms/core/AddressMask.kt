/*
 * Hides an address's first twelve characters behind a fixed prefix, returning an empty string for
 * null.
 */
package com.heytap.wearable.oms.core

fun maskAddress(address: String?): String {
    if (address == null) {
        return ""
    }
    var innerAddress = address
    // A 17-character address like AA:BB:CC:DD:EE:FF becomes xx:xx:xx:xx:EE:FF, while twelve or
    // fewer characters pass through unchanged.
    if (innerAddress.length > 12) {
        innerAddress = "xx:xx:xx:xx:${address.substring(12)}"
    }
    return innerAddress
}
