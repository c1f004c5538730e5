package com.heytap.wearable.oms.core

import java.util.concurrent.CopyOnWriteArrayList

open class ValueNotifier<R> {

    private val lock = Any()
    private var value: R? = null
    private val listeners = CopyOnWriteArrayList<AnyListenerProxy<R>>()

    /**
     * A listener added after a sticky value was set receives that value at once, posted to its own
     * looper.
     */
    fun addListener(listener: AnyListenerProxy<R>) {
        listeners.add(listener)
        value?.let {
            listener.dispatch(it)
        }
    }

    fun removeListener(listener: AnyListenerProxy<R>) {
        listeners.remove(listener)
    }

    /**
     * Dispatches [value] to all listeners. When [sticky] is set, the value is retained for
     * listeners added later and a value equal to the retained one is not dispatched again.
     */
    fun setValue(value: R, sticky: Boolean): Boolean {
        var valueForSet = value
        var shouldTrigger = true
        if (sticky) {
            synchronized(lock) {
                // A value equal to the retained one is not dispatched again; the result still
                // reports whether any listener is registered.
                if (valuesEqual(this.value, valueForSet)) {
                    return listeners.size > 0
                }
                // Hook for subclasses to combine the old and new values; by default the new value
                // replaces the old.
                valueForSet = mergeValue(this.value, valueForSet)
                if (sticky) {
                    this.value = valueForSet
                }
            }
        }
        // Dispatch happens outside the lock. A non-sticky value reaches current listeners only and
        // leaves the retained value unchanged.
        for (listener in listeners) {
            listener.dispatch(valueForSet)
        }
        return listeners.size > 0 && shouldTrigger
    }

    /**
     * Null-safe equality: null equals only null.
     */
    protected open fun valuesEqual(sourceValue: R?, destValue: R?): Boolean =
        sourceValue?.equals(destValue) ?: (destValue == null)

    protected open fun mergeValue(sourceValue: R?, destValue: R) = destValue
}
