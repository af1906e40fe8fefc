/*
 * Deferred action that, when invoked, opens the edit-me confirm dialog.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class InitializationTask implements Function0 {
    public final Function0 block;
    public final CoroutineScope settings;
    public final Context context;
    public final ContactEditorState options;

    public InitializationTask(Function0 block, CoroutineScope coroutineScope3, Context context, ContactEditorState options) {
        this.block = block;
        this.settings = coroutineScope3;
        this.context = context;
        this.options = options;
    }

    public final Object invoke() {
        // Passes the block, coroutine scope, context and contact editor state in constructor
        // order, then returns Unit. The scope is stored in the field named settings.
        SpeakerSheetUiKt.showEditMeConfirmDialog(this.block, this.settings, this.context, this.options);
        return Unit.INSTANCE;
    }
}
