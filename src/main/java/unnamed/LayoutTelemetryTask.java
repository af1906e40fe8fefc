package unnamed;

import java.util.Locale;
import java.util.concurrent.CancellationException;

public final class LayoutTelemetryTask implements zah {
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
                return jvx.a;
            }
            boolean shouldStart;
            synchronized (completionReporter.lock) {
                if (!completionReporter.started && !completionReporter.finished) {
                    completionReporter.started = true;
                    shouldStart = true;
                } else {
                    shouldStart = false;
                }
            }
            if (!shouldStart || !CompletionGuard.tryBegin(completionReporter)) {
                return jvx.a;
            }
            // The guard stays held only while the started operation is kept pending.
            boolean release = true;
            try {
                v6p[] attributes = new v6p[6];
                attributes[0] = new v6p<>("phase", "prepared");
                attributes[1] = new v6p<>("component", completionReporter.owner.name().toLowerCase(Locale.ROOT));
                attributes[2] = new v6p<>("role", completionReporter.role.name().toLowerCase(Locale.ROOT));
                attributes[3] = new v6p<>("char_count", charCount);
                attributes[4] = new v6p<>("span_count", spanCount);
                attributes[5] = new v6p<>("max_lines", maxLines);
                IncidentDiagnostics.Operation operation = IncidentDiagnostics.startOperation("text_layout", "visible_text", abl.e(attributes));
                synchronized (completionReporter.lock) {
                    if (!completionReporter.finished) {
                        completionReporter.pending = operation;
                        release = false;
                    }
                }
                if (release) {
                    operation.finish("disposed", EmptyParams.INSTANCE);
                }
            } finally {
                if (release) {
                    CompletionGuard.release(completionReporter);
                }
            }
        } catch (CancellationException cancellationException) {
            throw cancellationException;
        } catch (Exception exception) {
            // Telemetry failures are ignored.
        }
        return jvx.a;
    }
}
