/*
 * Adapts HotWordsScreen.ConfirmSheet to a two-argument Compose function: invoke renders the sheet
 * with the three captured values and the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda8 implements Function2 {
    public final TaskCompletionCallback holder;

    public final AudioSectionController callbacks;

    public final ContactEditorState resources;

    public ContentLambda8(TaskCompletionCallback holder, AudioSectionController callbacks, ContactEditorState resources, int flags) {
        this.holder    = holder;
        this.callbacks = callbacks;
        this.resources = resources;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // The incoming flags must be a non-null Integer, but its value never reaches ConfirmSheet;
        // the changed flags passed on are always derived from the constant 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        HotWordsScreen.ConfirmSheet(
            holder,
            callbacks,
            resources,
            composer,
            changed
        );
        return Unit.INSTANCE;
    }
}
