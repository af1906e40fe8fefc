/*
 * Packages a deferred call to SpeakerSheetUiKt.dismissWithConfirmation as a Kotlin Function0. The
 * constructor captures a flag, a selection state, a coroutine scope, an editor state and a
 * Context. Each invoke forwards exactly those five values, in constructor order, and returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ApplySettingsAction implements Function0 {
    public final boolean forceRefresh;
    public final ItemSelectionState viewModel;
    public final CoroutineScope scope;
    public final ContactEditorState callback;
    public final Context context;

    public ApplySettingsAction(boolean z, ItemSelectionState itemSelectionState, CoroutineScope coroutineScope3, ContactEditorState contactEditorState, Context context) {
        this.forceRefresh = z;
        this.viewModel = itemSelectionState;
        this.scope = coroutineScope3;
        this.callback = contactEditorState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        SpeakerSheetUiKt.dismissWithConfirmation(this.forceRefresh, this.viewModel, this.scope, this.callback, this.context);
        return Unit.INSTANCE;
    }
}
