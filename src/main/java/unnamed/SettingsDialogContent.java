/*
 * Composable content that reads the sheet's title, location and busy values and renders the
 * share-target picker with two remembered actions. Both actions capture the coroutine scope, the
 * sheet state and the target state. Each action is rebuilt only on first composition or when one
 * of those three objects changes; otherwise the picker receives the same callback instances. When
 * the flags report unchanged parameters and nothing forces a run, the whole body is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsDialogContent implements Function2 {
    public final ShareActionSheetState sheetState;
    public final CoroutineScope scope;
    public final ShareActionSheetState targetState;

    public SettingsDialogContent(CoroutineScope scope, ShareActionSheetState sheetState, ShareActionSheetState targetState) {
        this.sheetState = sheetState;
        this.scope = scope;
        this.targetState = targetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The body runs when parameters changed ((i & 3) != 2) or bit 0 forces it. Example: i = 2
        // lets the composer skip, while i = 0 or i = 3 runs the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            ShareActionSheetState sheetState = this.sheetState;
            // Reading these state values during composition subscribes this scope to them, so a
            // change to the title, location or busy flag recomposes the picker.
            String title = (String) sheetState.titleText.getValue();
            String location = (String) sheetState.locationText.getValue();
            boolean busy = (Boolean) sheetState.isBusy.getValue();
            CoroutineScope scope = this.scope;
            // The non-short-circuit | makes every changed call run, so each comparison records its
            // slot even when an earlier one already reported a change.
            boolean changed = composer.changed(scope) | composer.changed(sheetState);
            ShareActionSheetState targetState = this.targetState;
            boolean changed1 = changed | composer.changed(targetState);
            // rememberedValue reads the next slot in order, so the two remember blocks must keep
            // this sequence or each would receive the other's cached action.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed1 || remembered == empty) {
                remembered = new ScopedActions(scope, sheetState, targetState, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 onConfirm = (Function0) remembered;
            boolean changed2 = composer.changed(scope) | composer.changed(sheetState) | composer.changed(targetState);
            Object remembered1 = composer.rememberedValue();
            if (changed2 || remembered1 == empty) {
                remembered1 = new SheetActionLauncher(scope, sheetState, targetState);
                composer.updateRememberedValue(remembered1);
            }
            NoteSourcePickerKt.shareTargets(0, composer, onConfirm, (Function0) remembered1, title, location, busy);
        } else {
            // When the body is skipped, the previously emitted picker stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
