package com.prirelia.ring.internal.audio;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Records the first failure of a recording sink. Later failures do not overwrite it, so the root
 * cause is kept.
 */
public final class SinkErrorLatch {
    private final AtomicReference<String> first = new AtomicReference<>(null);

    /** Whether a failure has been latched. */
    public boolean isLatched() { return first.get() != null; }

    /**
     * Record a failure reason. If a failure is already latched it wins, so the root cause is not
     * overwritten, and `false` is returned; otherwise `true`.
     */
    public boolean latch(String reason) {
        // A null reason succeeds against an empty latch but leaves it unlatched. Nothing in this
        // class clears the value, so the loop ends on its first or second check.
        while (true) {
            if (first.compareAndSet(null, reason)) return true;
            if (first.get() != null) return false;
        }
    }

    /** The latched reason, or null when nothing has failed yet. */
    public String reason() { return first.get(); }
}
