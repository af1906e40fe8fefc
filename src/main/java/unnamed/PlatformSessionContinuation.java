/*
 * Continuation object for a suspend call: it records the resume result and calls
 * MediaPicker.requestMedia again with itself as the last argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of platformSpecificTextInputSession.
@DebugMetadata(c = "androidx.compose.foundation.text.input.internal.AndroidTextInputSession_androidKt", f = "AndroidTextInputSession.android.kt", l = {87}, m = "platformSpecificTextInputSession", v = 1)
public final class PlatformSessionContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public PlatformSessionContinuation(Continuation continuation4) {
        super(continuation4);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks that the call is being resumed through this
        // continuation rather than started fresh; the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        MediaPicker.requestMedia(null, null, null, null, null, null, null, null, null, null, null, this);
        // The suspension marker is returned whatever requestMedia returns.
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
