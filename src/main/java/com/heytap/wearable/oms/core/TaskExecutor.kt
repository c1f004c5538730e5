/*
 * Runs the client's background work on one process-wide thread pool whose threads are named "Oms-B
 * #n".
 */
package com.heytap.wearable.oms.core

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal object TaskExecutor {
    private val executor: ThreadPoolExecutor
    private val threadCounter = AtomicInteger(0)

    init {
        val cores = Runtime.getRuntime().availableProcessors()
        // Clamps cores minus one to the range 2..4: 8 cores give 4 and 2 cores give 2.
        val corePoolSize = Math.max(2, Math.min(cores - 1, 4))
        val maxPoolSize = cores * 2 + 1

        val factory = ThreadFactory {
            Thread(it, "Oms-B #${threadCounter.incrementAndGet()}")
        }

        executor = ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                30L,
                TimeUnit.SECONDS,
                LinkedBlockingDeque(),
                factory,
                ThreadPoolExecutor.CallerRunsPolicy()
        )
        // Idle core threads also exit after 30 seconds, so the pool can shrink to no threads
        // between bursts of requests.
        executor.allowCoreThreadTimeOut(true)
    }

    @JvmStatic
    fun execute(block: () -> Unit){
        executor.execute {
            block.invoke()
        }
    }

}
