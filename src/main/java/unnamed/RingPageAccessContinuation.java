/*
 * Suspended state of SettingsRingDeviceViewModelKt.resolveRingPrimaryPageAccess. result holds the
 * value the coroutine resumes with and label the state-machine position; invokeSuspend calls back
 * into the function with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceViewModelKt", f = "SettingsRingDeviceViewModel.kt", l = 623, m = "resolveRingPrimaryPageAccess", v = 1)
public final class RingPageAccessContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public RingPageAccessContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Nulls fill the four regular parameters; the resumed call relies on this continuation for
        // its state.
        return SettingsRingDeviceViewModelKt.resolveRingPrimaryPageAccess(null, null, null, null, this);
    }
}
