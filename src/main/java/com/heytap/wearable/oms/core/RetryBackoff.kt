/*
 * Computes successive retry delays in milliseconds. Each call advances attempt, and reset starts
 * the sequence over.
 */
package com.heytap.wearable.oms.core

import java.math.BigDecimal
import java.math.BigInteger

/** Exponential backoff starting at one second with random jitter, capped at ten seconds. */
class RetryBackoff {

    private var attempt: Int = 0

    fun nextDelay(): Long {
        val baseDelay = BigInteger.valueOf(1000)
        val T = baseDelay.multiply(BigInteger.valueOf(2).pow(attempt++))
        val r = Math.random()
        val I = BigDecimal.valueOf(r)
            .multiply(BigDecimal.valueOf(0.5))
            .multiply(BigDecimal(T))
            .toBigInteger()
        return (if ((Math.floor(r * 10).toInt() and 1) == 0) {
            T.subtract(I)
        } else {
            T.add(I)
        })
            .min(BigInteger.valueOf(10000))
            .toLong()
    }

    fun reset() {
        attempt = 0
    }
}
