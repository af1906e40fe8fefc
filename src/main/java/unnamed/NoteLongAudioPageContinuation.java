/*
 * Continuation state for the suspending handleOnTemplate function, holding a Context kept across
 * suspension, the last result and the resume label.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendDebugInfo(c = "com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivityKt", f = "NoteLongAudioComposeActivity.kt", l = {696}, m = "NoteLongAudioPage$lambda$4$5$handleOnTemplate", v = 1)
public final class NoteLongAudioPageContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int label;

    public NoteLongAudioPageContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells handleOnTemplate that it is resuming with this saved
        // state rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return NoteLongAudioComposeActivityKt.handleOnTemplate(null, null, null, this);
    }
}
