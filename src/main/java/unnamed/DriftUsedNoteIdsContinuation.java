/*
 * Continuation state for the suspending AssistantViewModelKt.getDriftTodayUsedNoteIds. context and
 * timestamp hold values kept across the suspension. On resumption, invokeSuspend stores the result
 * in payload, sets the sign bit of label and calls the function again with null arguments and this
 * continuation, so it carries on from the saved state.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.app.common.ui.main.assistant.AssistantViewModelKt", f = "AssistantViewModel.kt", l = {74}, m = "getDriftTodayUsedNoteIds", v = 1)
public final class DriftUsedNoteIdsContinuation extends ContinuationImpl {
    public Context context;
    public long timestamp;
    public Object payload;
    public int label;

    public DriftUsedNoteIdsContinuation(Continuation continuation4) {
        super(continuation4);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.label |= Integer.MIN_VALUE;
        return AssistantViewModelKt.getDriftTodayUsedNoteIds(null, null, null, this);
    }
}
