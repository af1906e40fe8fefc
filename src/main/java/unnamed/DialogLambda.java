/*
 * Row-scope composable content that shows one text label chosen by the view model's expanded
 * state. A localized string resource is used when isExpanded() is true and a different one when it
 * is false. Apart from the string, the text uses ComposeUnits.text defaults.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DialogLambda implements Function3 {
    public final Context context;
    public final CalendarSelectionState viewModel;

    public DialogLambda(CalendarSelectionState viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        fur rowScope = (fur) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        rowScope.getClass();
        // Only flags with bit 4 set and bit 0 clear let the composer skip, keeping the previous
        // label.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            String valueRes;
            // The state is read on each execution, so a recomposition shows the label for the
            // current value.
            if (this.viewModel.isExpanded()) {
                valueRes = LocaleUtilsKt.getLocalizedString(this.context, 2132018032);
            } else {
                valueRes = LocaleUtilsKt.getLocalizedString(this.context, 2132018041);
            }

            ComposeUnits.text(valueRes, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
