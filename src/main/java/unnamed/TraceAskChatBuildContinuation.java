/*
 * Holds the suspended state of traceAskChatBuild, keeping a trace field alongside the label. Each
 * resume records the result, flags the label and calls traceAskChatBuild with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatBuildDiagnosticsKt", f = "AskChatBuildDiagnostics.kt", l = {140, 144}, m = "traceAskChatBuild", v = 1)
public final class TraceAskChatBuildContinuation<T> extends ContinuationImpl {
    public AskChatBuildTrace trace;
    public Object result;
    public int label;

    public TraceAskChatBuildContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resume, so traceAskChatBuild takes its state from this
        // object.
        this.label |= Integer.MIN_VALUE;
        return AskChatBuildDiagnosticsKt.traceAskChatBuild(null, null, this);
    }
}
