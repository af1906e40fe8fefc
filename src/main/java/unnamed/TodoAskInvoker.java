/*
 * Effect body that prepares the ask view model when the effect starts. It returns an
 * AskEffectDisposer bound to the same effect scope and view model, for cleanup.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.jvm.functions.Function1;

public final class TodoAskInvoker implements Function1 {
    public final AskViewModel2 askViewModel;
    public final ActivityEvent activityEvent;
    public final NoteDetailViewModel noteDetailViewModel;

    public TodoAskInvoker(AskViewModel2 askViewModel, ActivityEvent activityEvent, NoteDetailViewModel noteDetailViewModel) {
        this.askViewModel = askViewModel;
        this.activityEvent = activityEvent;
        this.noteDetailViewModel = noteDetailViewModel;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        EffectScope effectScope = (EffectScope) obj;
        effectScope.getClass();
        final AskViewModel2 askViewModel = this.askViewModel;
        askViewModel.setNoTokenFlag(true);
        final ActivityEvent activityEvent = this.activityEvent;
        final NoteDetailViewModel noteDetailViewModel = this.noteDetailViewModel;
        if (askViewModel.consumePendingRetry()) {
            // When a retry is pending, AskEffects is launched for the note detail view model in
            // the scope obtained from the activity event.
            AwaitCancellationNode.launch(ViewModelUtils.getOrCreateScope(activityEvent), null, null, new AskEffects(noteDetailViewModel, null), 3);
        }
        // Storing the current time in milliseconds gives errorState a different value on calls
        // made at least a millisecond apart.
        askViewModel.errorState.setValue(Long.valueOf(System.currentTimeMillis()));
        if (((Boolean) LongAudioComposeKt.sheetExpandedState.getValue()).booleanValue()) {
            // This second job starts only while the shared sheetExpandedState is true. It uses the
            // same scope as the retry job.
            AwaitCancellationNode.launch(ViewModelUtils.getOrCreateScope(activityEvent), null, null, new NavigationTabsViewModel2(activityEvent, null, noteDetailViewModel), 3);
        }
        return new AskEffectDisposer(effectScope, askViewModel);
    }
}
