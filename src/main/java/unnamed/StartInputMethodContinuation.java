/*
 * Continuation for the suspending startInputMethod call on a chained input session. When resumed,
 * it stores the result, flags itself and calls startInputMethod again with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.ui.platform.ChainedPlatformTextInputInterceptor$textInputSession$2$scope$1", f = "PlatformTextInputModifierNode.kt", l = {230}, m = "startInputMethod", v = 1)
public final class StartInputMethodContinuation extends ContinuationImpl {
    public Object resumeValue;
    public int label;
    public final ChainedInputSession owner;

    public StartInputMethodContinuation(ChainedInputSession chainedInputSession, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = chainedInputSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Setting the sign bit of label marks this call as a resume, so the state machine in
        // startInputMethod can tell it apart from a fresh call that reuses this object.
        this.label |= 0x80000000;
        this.owner.startInputMethod(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
