/*
 * Continuation for TransformedTextFieldState.collectImeNotifications. It keeps the notifier, the
 * last result and the resume label while that function is suspended, and when resumed it calls the
 * function again, passing itself so the function can carry on from the saved state.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.text.input.internal.TransformedTextFieldState", f = "TransformedTextFieldState.kt", l = {769}, m = "collectImeNotifications", v = 1)
public final class CollectImeNotificationsContinuation extends ContinuationImpl {
    public ImeNotifier.Callback notifier;
    public Object L$0;
    public int label;
    public final TransformedTextFieldState state;

    public CollectImeNotificationsContinuation(TransformedTextFieldState state, ContinuationImpl continuation) {
        super(continuation);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Setting the top bit of the label marks this object as a resumption, so the re-entered
        // function reuses it rather than starting a fresh call.
        this.label |= 0x80000000;
        this.state.collectImeNotifications(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
