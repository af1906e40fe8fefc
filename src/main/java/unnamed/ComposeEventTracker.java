/*
 * Function1 with two behaviours chosen by variant. Variant 0 takes an ItemEvent and does nothing.
 * Any other value starts a glance "new_note_composition" diagnostics operation, records an
 * "applied" event on it with empty parameters, and returns a TraceDisposable wrapping the
 * operation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeEventTracker implements Function1 {
  public final int variant;

  public ComposeEventTracker(int i) {
    this.variant = i;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        ItemEvent itemEvent = (ItemEvent) obj;
        return Unit.INSTANCE;
      default:
        CompositionScope compositionScope = (CompositionScope) obj;
        AtomicBoolean atomicBoolean = IncidentDiagnostics.started;
        EmptyParams EMPTY = EmptyParams.EMPTY;
        IncidentDiagnostics.Operation startOperation = IncidentDiagnostics.startOperation(
            "glance",
            "new_note_composition",
            EMPTY);
        startOperation.recordEvent("applied", EMPTY);
        return new TraceDisposable(startOperation);
    }
  }
}
