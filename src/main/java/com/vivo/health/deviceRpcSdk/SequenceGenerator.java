/*
 * Process-wide counter that hands out increasing sequence numbers and wraps past
 * Integer.MAX_VALUE.
 */
package com.vivo.health.deviceRpcSdk;

public class SequenceGenerator {
    public long sequence = 0;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile SequenceGenerator instance;
    public static final Object lock = new Object();

    public static SequenceGenerator getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SequenceGenerator();
                }
            }
        }
        return instance;
    }

    /**
     * 线程安全的
     */
    public long nextSequence() {
        synchronized (lock) {
            sequence++;
            // Wrap case: when sequence holds Integer.MAX_VALUE, the next call returns 0 and the
            // call after that returns 1.
            if (sequence > Integer.MAX_VALUE) {
                sequence = 0;
            }
            return sequence;
        }
    }
}
