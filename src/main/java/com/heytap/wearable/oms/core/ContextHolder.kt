/*
 * Holds one process-wide Context that must be assigned before it is read.
 */
package com.heytap.wearable.oms.core

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object ContextHolder {
    @JvmStatic
    var context : Context by ContextProperty()

    /**
     * Backs ContextHolder.context with a private nullable field. Reading it before any assignment
     * throws IllegalStateException, and a later assignment cannot replace the stored Context.
     */
    class ContextProperty : ReadWriteProperty<Any?, Context> {
        private var context: Context? = null
        override fun getValue(thisRef: Any?, property: KProperty<*>): Context {
            return context ?: throw IllegalStateException("ContextHolder should be initialized before get.")
        }

        // Only the first assigned context is kept.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Context) {
            if(this.context == null) {
                this.context = value
            }
        }

    }
}
