/*
 * Composes one tab per filter value, in the fixed order all, notes, websites, each with a
 * localized title. Every tab gets a remembered click action built from the shared filter state,
 * the view model and its own filter value. It also gets restartable content that receives the
 * title, the tab's value and the currently selected filter. Because the list always holds three
 * entries, the remembered slots line up in the same positions on each recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FilterTabsContent implements Function3 {
    public final NoteViewModel2 viewModel;
    public final MutableState filterState;
    public final SettingsValue selectedFilter;

    public FilterTabsContent(MutableState filterState, NoteViewModel2 viewModel, SettingsValue selectedFilter) {
        this.viewModel = viewModel;
        this.filterState = filterState;
        this.selectedFilter = selectedFilter;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        columnScope.getClass();
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            Pair[] tabs = new Pair[] {
                new Pair(SettingsValue.ALL, Field25519.stringResource(2132017171, composer)),
                new Pair(SettingsValue.NOTES, Field25519.stringResource(2132017172, composer)),
                new Pair(SettingsValue.WEBSITES, Field25519.stringResource(2132017173, composer))
            };
            for (Pair pair : ListFactory.listOf(tabs)) {
                SettingsValue settingsValue = (SettingsValue) pair.first;
                String title = (String) pair.second;
                NoteViewModel2 viewModel = this.viewModel;
                // The key is the enum ordinal, so the cached action is rebuilt when the view model
                // changes or this slot holds a different filter value than last time; | keeps both
                // changed calls running so the slot sequence stays fixed.
                boolean invalid = composer.changed(viewModel) | composer.changed(settingsValue.ordinal());
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ResetLoadingAction(this.filterState, viewModel, settingsValue);
                    composer.updateRememberedValue(remembered);
                }
                // Wraps the tab's content in a restartable composable lambda that gets the title,
                // this tab's value and the selected filter.
                SurfaceHelper.TabItem((Function0) remembered, null, false, null, RememberUtilsKt.rememberRestartable(1495247143, true, new FilterTabContent(title, settingsValue, this.selectedFilter), composer), composer, 196608, 30);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
