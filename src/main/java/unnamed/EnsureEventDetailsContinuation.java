/*
 * Kotlin coroutine continuation for the view model's ensureEventDetails suspend function. It keeps
 * the last result, the state label and a saved Intent across suspension points. Resuming re-enters
 * that function with this object as its continuation.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivityViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.todo.CalendarEditorActivityViewModel", f = "CalendarEditorActivity.kt", l = {227,
        230}, m = "ensureEventDetails", v = 1)
public final class EnsureEventDetailsContinuation extends ContinuationImpl {
    public Object result;
    // State-machine position. On resume its sign bit is set, which lets the callee tell it is
    // being re-entered with an existing continuation.
    public int label;
    public final CalendarEditorActivityViewModel viewModel;
    // Kept here so it survives suspension; this class itself never writes it.
    public Intent intent;

    public EnsureEventDetailsContinuation(CalendarEditorActivityViewModel editorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.ensureEventDetails(null, this);
    }
}
