/*
 * Throws IllegalStateException when a condition is false, using the message if one is given.
 */
package com.heytap.wearable.oms.core

import kotlin.jvm.JvmStatic

object Preconditions {

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String?) {
        if (!expression) {
            if (errorMessage == null) throw IllegalStateException()
            throw IllegalStateException(errorMessage)
        }
    }

}
