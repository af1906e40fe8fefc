/*
 * Composable lambda that draws a close button through AskUserInputUi.renderCloseButton. Its click
 * handler is a ComposableBody built from the controller, mode, scope and dismiss callback, and it
 * is kept in a composer slot so recompositions reuse it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {
    public final ComposableMode mode;

    public final ComposableController controller;

    /**
     * Callback: onDismiss.
     */
    public final Function1 onDismiss;

    public final AutoSaveWorker scope;

    public ComposableBlock(ComposableController composableController, ComposableMode composableMode, AutoSaveWorker autoSaveWorker, Function1 singleParamCallback) {
        this.mode = composableMode;
        this.controller = composableController;
        this.onDismiss = singleParamCallback;
        this.scope = autoSaveWorker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        // The composer decides from whether the low two bits of the changed int differ from 2 and
        // from the low bit; when it declines, the whole group is skipped.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            ComposableMode composableMode = this.mode;
            // Mode is keyed by its ordinal, and scope is not a key at all, so a changed scope
            // alone keeps the old handler and the old scope inside it.
            boolean changed = composer.changed(composableMode.ordinal()) | composer.changedInstance(this.controller) | composer.changed(this.onDismiss);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ComposableBody(this.controller, composableMode, this.scope, this.onDismiss);
                composer.updateRememberedValue(rememberedValue);
            }
            AskUserInputUi.renderCloseButton((Function0) rememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
