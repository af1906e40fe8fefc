/*
 * Compose content lambda, run in a column scope, that draws one tab button per entry of
 * TabOption.ALL. For each option it remembers a TabSelectAction built from the query state, the
 * query-change callback, the filter model and that option. It passes a restartable TabLabel for
 * that option as the button's content. When the composer reports nothing to do, the whole group is
 * skipped instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LanguageTabList implements Function3 {
    public final MutableState query;
    public final Function1 onQueryChange;
    public final QuickCreateConfigModel filterState;

    public LanguageTabList(MutableState mutableState, Function1 singleParamCallback, QuickCreateConfigModel quickCreateConfigModel) {
        this.query = mutableState;
        this.onQueryChange = singleParamCallback;
        this.filterState = quickCreateConfigModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        columnScope.getClass();
        // The body runs unless the change bits say the inputs are unchanged and skipping is
        // allowed; in that case the else branch skips the group.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            for (TabOption tabOption : (Iterable<TabOption>) TabOption.ALL) {
                MutableState mutableState = this.query;
                boolean queryChanged = composer.changedInstance(mutableState);
                Function1 singleParamCallback = this.onQueryChange;
                boolean z = queryChanged | composer.changedInstance(singleParamCallback);
                QuickCreateConfigModel quickCreateConfigModel = this.filterState;
                // The option's ordinal is part of the check, so each tab's remembered slot
                // rebuilds its action only when its own option or one of the shared inputs
                // changes.
                boolean inputsChanged = z | composer.changed(quickCreateConfigModel) | composer.changed(tabOption.ordinal());
                Object selectAction = composer.rememberedValue();
                // On first composition the slot holds the empty sentinel, so an action is always
                // created then.
                if (inputsChanged || selectAction == Composer.Companion.getEmpty()) {
                    Object action = new TabSelectAction(singleParamCallback, quickCreateConfigModel, tabOption, mutableState);
                    composer.updateRememberedValue(action);
                    selectAction = action;
                }
                // The label is wrapped in a remembered restartable lambda, so it can recompose
                // without rebuilding the whole tab row.
                TabButtons.tab((Function0) selectAction, null, false, null, RememberUtilsKt.rememberRestartable(-1172874407, true, new TabLabel(tabOption), composer), composer, 196608, 30);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
