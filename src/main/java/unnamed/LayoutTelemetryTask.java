/*
 * Records one text layout telemetry operation for a CompletionReporter. invoke marks the reporter
 * started under its lock, claims CompletionGuard, and starts an IncidentDiagnostics operation
 * tagged with the component, role and text sizes. It then either leaves the operation pending on
 * the reporter with the guard still held, or, if the reporter finished meanwhile, finishes it as
 * disposed and releases the guard. Cancellation propagates; any other exception is swallowed.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.CancellationException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class LayoutTelemetryTask implements Function0 {
    public final CompletionReporter owner;
    public final int charCount;
    public final int spanCount;
    public final int maxLines;

    public LayoutTelemetryTask(CompletionReporter owner, int charCount, int spanCount, int maxLines) {
        this.owner = owner;
        this.charCount = charCount;
        this.spanCount = spanCount;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke() {
        CompletionReporter completionReporter = this.owner;
        int charCount = this.charCount;
        int spanCount = this.spanCount;
        int maxLines = this.maxLines;
        try {
            if (!IncidentDiagnostics.isReady()) {
                return Unit.INSTANCE;
            }
            boolean shouldStart;
            synchronized (completionReporter.lock) {
                // A reporter already started or finished is left alone; started stays set even if
                // tryBegin then fails, so later calls to this method return early too.
                if (!completionReporter.started && !completionReporter.finished) {
                    completionReporter.started = true;
                    shouldStart = true;
                } else {
                    shouldStart = false;
                }
            }
            if (!shouldStart || !CompletionGuard.tryBegin(completionReporter)) {
                return Unit.INSTANCE;
            }
            // The guard stays held only while the started operation is kept pending.
            boolean release = true;
            try {
                Pair[] attributes = new Pair[6];
                attributes[0] = new Pair<>("phase", "prepared");
                // Enum names are lowercased with Locale.ROOT so the value does not vary with the
                // device locale, for example in Turkish.
                attributes[1] = new Pair<>("component", completionReporter.owner.name().toLowerCase(Locale.ROOT));
                attributes[2] = new Pair<>("role", completionReporter.role.name().toLowerCase(Locale.ROOT));
                attributes[3] = new Pair<>("char_count", charCount);
                attributes[4] = new Pair<>("span_count", spanCount);
                attributes[5] = new Pair<>("max_lines", maxLines);
                IncidentDiagnostics.Operation operation = IncidentDiagnostics.startOperation("text_layout", "visible_text", MapsKt.mapOf(attributes));
                synchronized (completionReporter.lock) {
                    // finished is checked again because the reporter may have finished while the
                    // operation was being started outside the lock.
                    if (!completionReporter.finished) {
                        completionReporter.pending = operation;
                        release = false;
                    }
                }
                if (release) {
                    operation.finish("disposed", MapsKt.emptyMap());
                }
            } finally {
                if (release) {
                    CompletionGuard.release(completionReporter);
                }
            }
        } catch (CancellationException cancellationException) {
            // CancellationException is rethrown before the generic catch so coroutine cancellation
            // still reaches the caller.
            throw cancellationException;
        } catch (Exception exception) {
            // Telemetry failures are ignored.
        }
        return Unit.INSTANCE;
    }
}
