/*
 * Wrist-detection contract: registration reports success as a Boolean, and the function-based
 * helpers wrap a block in a data-class adapter, returning that registration result.
 */
package com.heytap.wearable.oms

abstract class WristClient {

    abstract val requestWristDetectionResult: Boolean

    abstract fun registerWristDetectionListener(l: OnWristDetectionListener2): Boolean

    abstract fun unregisterWristDetectionListener(l: OnWristDetectionListener2)

    interface OnWristDetectionListener2 {
        fun onWristDetectionEventChanged(event: WristDetectionEvent)
    }

    private data class OnWristDetectionListener2Proxy(
        val block: (WristDetectionEvent) -> Unit
    ) : OnWristDetectionListener2 {

        override fun onWristDetectionEventChanged(event: WristDetectionEvent) {
            block(event)
        }
    }


    fun _addWristDetectionListener(block: (WristDetectionEvent) -> Unit): Boolean {
        return registerWristDetectionListener(OnWristDetectionListener2Proxy(block))
    }

    /**
     * Builds a new adapter that equals the registered one only when the same function instance is
     * passed, since data-class equality compares the block.
     */
    fun _removeWristDetectionListener(block: (WristDetectionEvent) -> Unit) {
        unregisterWristDetectionListener(OnWristDetectionListener2Proxy(block))
    }
}
