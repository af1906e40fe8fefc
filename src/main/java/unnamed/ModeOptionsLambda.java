/*
 * Composable body that lists one option row per column count, marking the row equal to the
 * selected count. Each row's click handler is a ReviewCountUpdater built from the view model, that
 * count, the shared mutable state and the context, and it is remembered across recompositions.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeOptionsLambda implements Function2 {
    public final ColumnCount selected;
    public final ModeOptionsViewModel viewModel;
    public final Context context;
    public final MutableState state;

    public ModeOptionsLambda(ModeOptionsViewModel modeOptionsViewModel, ColumnCount columnCount, MutableState mutableState, Context context) {
        this.selected = columnCount;
        this.viewModel = modeOptionsViewModel;
        this.context = context;
        this.state = mutableState;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Rows follow the declaration order of the ColumnCount entries.
            for (ColumnCount columnCount2 : ColumnCount.getEntries()) {
                boolean isSelected = this.selected == columnCount2;
                String label = ResourceText.resolve(columnCount2.getValue(), "");
                int rowFlags = OptionRowDefaults.flags;
                ModeOptionsViewModel modeOptionsViewModel = this.viewModel;
                // The ordinal stands in for the entry in the change check, so a different column
                // count in this row rebuilds its handler; the non-short-circuit | makes every
                // changed call run.
                boolean changed = composer.changed(modeOptionsViewModel) | composer.changed(columnCount2.ordinal());
                Context context = this.context;
                boolean invalid = changed | composer.changed(context);
                Object onClick = composer.rememberedValue();
                // A handler is rebuilt when the view model, entry or context changed, or on first
                // composition when the slot still holds the empty marker.
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = new ReviewCountUpdater(modeOptionsViewModel, columnCount2, this.state, context);
                    composer.updateRememberedValue(onClick);
                }
                ShellEchoSheetUI.ShellEchoOptionRow(0, composer, (Function0) onClick, label, isSelected);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
