/*
 * Single-method callback that AnyListenerProxy invokes on its looper's thread with each dispatched
 * value.
 */
package com.heytap.wearable.oms.core

interface AnyListener<R> {

    fun onAnyResult(result: R)
}
