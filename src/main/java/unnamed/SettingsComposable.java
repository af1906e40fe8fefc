/*
 * Column content that registers two effects: a SyncStartAction run on the main launch context and
 * a SyncStopAction run on the IO context. Both actions are built from the same scope, state, view
 * model and context. Each action is cached in the composer's remembered slots and rebuilt only
 * when the scope, view model or context changes, so recompositions reuse the same instances.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsComposable implements Function3 {
    public final CoroutineScope scope;
    public final NoteViewModel2 viewModel;
    public final Context context;
    public final MutableState state;

    public SettingsComposable(CoroutineScope coroutineScope, MutableState mutableState, NoteViewModel2 noteViewModel, Context context) {
        this.scope = coroutineScope;
        this.viewModel = noteViewModel;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        columnScope.getClass();
        // The first argument is false only when bit value 16 is set and bit 0 is clear, for
        // example flags of 16 or 18. In that case the composer may skip to the group end.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            CoroutineScope scope = this.scope;
            // The MutableState is left out of this change check, so a different state object alone
            // does not rebuild the action.
            boolean changed = composer.changed(scope) | composer.changed(this.viewModel);
            NoteViewModel2 noteViewModel = this.viewModel;
            boolean changed2 = changed | composer.changed(this.context);
            // Remembered values are read in slot order, so on every run the start action's slot
            // must be read before the stop action's slot.
            Object rememberedValue = composer.rememberedValue();
            MutableState mutableState = this.state;
            Object emptySlot = Composer.Companion.getEmpty();
            // The empty sentinel marks the first composition, when nothing has been stored in this
            // slot yet.
            if (changed2 || rememberedValue == emptySlot) {
                Object startAction = new SyncStartAction(scope, mutableState, noteViewModel, this.context);
                composer.updateRememberedValue(startAction);
                rememberedValue = startAction;
            }
            SurfaceHelper.runEffect((Function0) rememberedValue, null, false, null, LaunchContexts.MAIN, composer, 196608, 30);
            boolean changed3 = composer.changed(scope) | composer.changed(noteViewModel);
            NoteViewModel2 noteViewModel2 = this.viewModel;
            boolean changed4 = changed3 | composer.changed(this.context);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed4 || rememberedValue2 == emptySlot) {
                Object stopAction = new SyncStopAction(scope, mutableState, noteViewModel2, this.context);
                composer.updateRememberedValue(stopAction);
                rememberedValue2 = stopAction;
            }
            SurfaceHelper.runEffect((Function0) rememberedValue2, null, false, null, LaunchContexts.IO, composer, 196608, 30);
        } else {
            // Skipping leaves the previously remembered actions and their effects as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
