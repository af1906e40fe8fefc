package com.prirelia.ring.internal.audio;

import java.util.Collection;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.ListBuilder;
import unnamed.ListFactory;

/**
 * Decides whether a terminal `finish()`/`abort()` on the recording sink may run, and folds encoder
 * failures into a single reject reason.
 */
public final class SinkFinishGuard {

    private SinkFinishGuard() {}

    /**
     * @return the reject reason when a second-or-later (or out-of-order) terminal action must not run,
     *   or null when this call is the live, first ending for an open encoder.
     */
    public String rejectReason(boolean finished, boolean released, boolean opened) {
        // Checked first, so a repeated finish reports "already finished" even if the sink was also
        // released.
        if (finished) return "encoder already finished";
        // The only accepted case is opened and not released. Not opened, released, or both all
        // fall to the reject below.
        if (!released && opened) {
            return null;
        }
        return "recording sink is not open (never opened or already aborted); finish must follow openPart";
    }

    /** The finalize verdict: null when the encoder produced a format and samples, else the reason. */
    public String completionRejectReason(boolean wrote, long bytesWritten) {
        if (!wrote) return "encoder produced no output format; recording track was never started";
        if (bytesWritten <= 0L) return "encoder produced no audio samples";
        return null;
    }

    /** The reject reason for `finish()`: the encoder failure and any cleanup failures, or null. */
    public String finishRejectReason(String encoderDeath, List<String> closeFailures) {
        return aggregateRejectReason(encoderDeath, closeFailures);
    }

    /** The reject reason for `abort()`: the prefixed encoder failure and any cleanup failures, or null. */
    public String abortRejectReason(String encoderDeath, List<String> closeFailures) {
        // Only abort prefixes the encoder failure; finish passes it through as given.
        String death = encoderDeath != null ? "recording encoder failed: ".concat(encoderDeath) : null;
        return aggregateRejectReason(death, closeFailures);
    }

    private String aggregateRejectReason(String encoderDeath, List<String> closeFailures) {
        ListBuilder parts = ListFactory.createListBuilder();
        if (encoderDeath != null) parts.add(encoderDeath);
        if (!((Collection) closeFailures).isEmpty()) {
            // For example, cleanup failures ["a", "b"] become "encoder cleanup failed: a; b".
            parts.add("encoder cleanup failed: ".concat(
                    CollectionUtils2.joinToString((Iterable) closeFailures, "; ", null, null, null, 62)));
        }
        ListBuilder nonEmpty = ListFactory.build(parts);
        // Death "x" plus those failures gives "x; encoder cleanup failed: a; b". With no death and
        // no failures the result is null.
        return nonEmpty.isEmpty() ? null : CollectionUtils2.joinToString(nonEmpty, "; ", null, null, null, 62);
    }

    public static final SinkFinishGuard INSTANCE = new SinkFinishGuard();
}
