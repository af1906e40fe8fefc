/*
 * Hands out a pending diagnostics operation at most once and finishes it with layout facts.
 * takePending and hasPending read pending and finished under lock, so two concurrent callers
 * cannot both obtain the same operation; reportCompletion builds on takePending.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletionReporter {

    public final CompletionOwner owner;
    public final Object lock;
    public IncidentDiagnostics.Operation pending;
    public boolean finished;
    public boolean started;
    public final CompletionLogger logger;

    public CompletionReporter(CompletionOwner completionOwner, CompletionLogger completionLogger) {
        this.owner = completionOwner;
        this.logger = completionLogger;
        this.lock = new Object();
    }

    /**
     * Example: reportCompletion(3, true, false) finishes the operation with line_count=3,
     * width_bounded=true and height_bounded=false; a second call finds finished set and does
     * nothing.
     */
    public final void reportCompletion(int i, boolean z, boolean z2) {
        try {
            IncidentDiagnostics.Operation operation = takePending();
            if (operation != null) {
                CompletionHelper.release(this);
                operation.finish("completed", MapsKt.mapOf(new Pair<>("line_count", Integer.valueOf(i)), new Pair<>("width_bounded", Boolean.valueOf(z)), new Pair<>("height_bounded", Boolean.valueOf(z2))));
            }
        } catch (CancellationException e) {
            // Cancellation is rethrown so that it still propagates; every other Exception from the
            // release or the finish is dropped.
            throw e;
        } catch (Exception ignored) {
        }
    }

    public final boolean hasPending() {
        boolean z;
        synchronized (this.lock) {
            z = (this.pending == null || this.finished) ? false : true;
        }
        return z;
    }

    public final IncidentDiagnostics.Operation takePending() {
        IncidentDiagnostics.Operation op;
        synchronized (this.lock) {
            // Setting finished makes the hand-off one-shot, so a later call returns null even if
            // pending is assigned again.
            if (this.finished || (op = this.pending) == null) {
                op = null;
            } else {
                this.pending = null;
                this.finished = true;
            }
        }
        return op;
    }
}
