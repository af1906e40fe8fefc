/*
 * Suspension state for MainViewModel.loadTodayEventNotes, holding the note and label between
 * suspensions. invokeSuspend puts the resumed value into event and sets the label's sign bit to
 * mark a resume. It then calls loadTodayEventNotes again with a null first argument and this
 * object as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.main.MainViewModel", f = "MainViewModel.kt", l = {440, 443}, m = "loadTodayEventNotes", v = 1)
public final class MainViewModelLoadContinuation extends ContinuationImpl {
    public EventNote note;
    public Object event;
    public int label;
    public final MainViewModel viewModel;

    public MainViewModelLoadContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.event = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadTodayEventNotes(null, this);
    }
}
