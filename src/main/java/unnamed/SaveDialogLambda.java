/*
 * Composable lambda that draws a button whose click handler is a remembered SaveDialogCallback,
 * built from the captured scope, view model, context and showSaveOkDialog state.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveDialogLambda implements Function2 {
    public final CoroutineScope $scope;
    public final NoteViewModel2 $$this$saveDialog;
    public final Context $context;
    public final MutableState $showSaveOkDialog$delegate;

    public SaveDialogLambda(final CoroutineScope coroutineScope, final MutableState mutableState, final NoteViewModel2 $$this$saveDialog, final Context $context) {
        this.$scope = coroutineScope;
        this.$$this$saveDialog = $$this$saveDialog;
        this.$context = $context;
        this.$showSaveOkDialog$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int n = (Integer) o2;
        // The first argument is false only when the low two bits of n equal 2. For example, n=2
        // runs the body only if the composer is not skipping, and otherwise skipToGroupEnd keeps
        // the last output; n=0 or n=3 always passes true.
        if (composer.shouldExecute((n & 0x3) != 0x2, n & 0x1)) {
            final CoroutineScope scope = this.$scope;
            // The callback is rebuilt when the scope, view model or context changes instance; the
            // state is captured but is not a key. The |= keeps every changedInstance call running,
            // so each one records its slot.
            boolean changed = composer.changedInstance(scope);
            final NoteViewModel2 viewModel = this.$$this$saveDialog;
            changed |= composer.changedInstance(viewModel);
            final Context $context = this.$context;
            changed |= composer.changedInstance($context);
            Object object = composer.rememberedValue();
            if (changed || object == Composer.Companion.getEmpty()) {
                object = new SaveDialogCallback(scope, this.$showSaveOkDialog$delegate, viewModel, $context);
                composer.updateRememberedValue(object);
            }
            SurfaceHelper.button((Function0) object, null, false, null, DialogDefaults.FallbackValue, composer, 0x30000, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
