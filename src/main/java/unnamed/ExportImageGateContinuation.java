/*
 * Suspension state for MutexGuard.runLocked: it keeps the label, the last result and one
 * Serializable slot between suspensions, and resuming re-enters runLocked with itself.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendDebugInfo(c = "com.lorleto.prirelia.common.ui.note.share.ExportImageActionGate", f = "ExportImageActionGate.kt", l = {18, 23, 23}, m = "run", v = 1)
public final class ExportImageGateContinuation extends ContinuationImpl {
    public Serializable L$0;
    public Object result;
    public int label;

    public final MutexGuard gate;

    public ExportImageGateContinuation(MutexGuard gate, ContinuationImpl $completion) {
        super($completion);
        this.gate = gate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this continuation as resumed, so runLocked carries
        // on from its saved label.
        this.label |= -2147483648;
        return gate.runLocked(null, this);
    }
}
