/*
 * Holds the suspended state of AssistantViewModel.fetchTodayNotes between its suspension points.
 * Resuming re-enters that method with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.main.assistant.AssistantViewModel", f = "AssistantViewModel.kt", l = {119, 120}, m = "fetchTodayNotes", v = 1)
public final class FetchTodayNotesContinuation extends ContinuationImpl {
    public final AssistantViewModel viewModel;
    public int labelState;

    public Object result;

    public FetchTodayNotesContinuation(final AssistantViewModel viewModel, final ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }
    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        int currentBits = this.labelState;
        // Setting the sign bit marks labelState as a resumed call while keeping the lower bits
        // that record where the method stopped.
        this.labelState = currentBits | Integer.MIN_VALUE;
        return this.viewModel.fetchTodayNotes(this);
    }
}
