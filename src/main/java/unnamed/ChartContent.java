/*
 * Compose content lambda that picks one of four LanguageSettingsUi layouts from two observed state
 * values and passes each layout the captured lists, view models, callbacks and state. The
 * constructor captures everything once. invoke reads the MutableState values on each composition,
 * so a change to them makes Compose run it again and can switch the layout. Each branch sits in
 * its own replace group, so switching branches replaces the emitted content instead of reusing the
 * previous branch's slots.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ChartContent implements Function3 {
    public final DeviceStateHolder $channelsList;
    public final MutableState $recentAppStats;
    public final Function1 $setAppAsFavorite;
    public final List $favApps;
    public final MainViewModel $showSettingMenu;
    public final List $recentAppUsage;
    public final DragHolder $selectedApp;
    public final Function1 $showDownloadLink;
    public final ValueHolder7 $showAppError;
    public final MutableState $applyFilter;
    public final NoteViewModel2 $applyTextColor;
    public final ValueHolder7 $context;
    public final ValueHolder7 $showServiceMenu;
    public final boolean $isAiModelEnabled;

    /**
     * Parameter order differs from field order. The MutableStates go, in order, to $applyFilter,
     * $showAppError, $showServiceMenu, $recentAppStats and $context. The lists go to
     * $recentAppUsage and then $favApps. The two Function1 callbacks go to $showDownloadLink and
     * then $setAppAsFavorite.
     */
    public ChartContent(MutableState mutableState, NoteViewModel2 noteViewModel2, MutableState mutableState2, DragHolder dragHolder, Function1 singleParamCallback, MutableState mutableState3, MainViewModel mainViewModel, DeviceStateHolder deviceStateHolder, MutableState mutableState4, List list, List list2, MutableState mutableState5, Function1 singleParamCallback2, boolean z) {
        this.$applyFilter = mutableState;
        this.$applyTextColor = noteViewModel2;
        this.$showAppError = mutableState2;
        this.$selectedApp = dragHolder;
        this.$showDownloadLink = singleParamCallback;
        this.$showServiceMenu = mutableState3;
        this.$showSettingMenu = mainViewModel;
        this.$channelsList = deviceStateHolder;
        this.$recentAppStats = mutableState4;
        this.$recentAppUsage = list;
        this.$favApps = list2;
        this.$context = mutableState5;
        this.$setAppAsFavorite = singleParamCallback2;
        this.$isAiModelEnabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ResultTransformer2 resultTransformer2 = (ResultTransformer2) obj;
        Composer composer = (Composer) obj2;
        int number = (Integer) obj3;
        // Only null-checks the first argument, which is not used otherwise.
        resultTransformer2.getClass();
        // Bit values 1 and 16 of the flags decide whether the body must run. For example, number
        // 16 gives false and lets the composer skip, while 0 or 17 force a run.
        if (composer.shouldExecute((number & 17) != 16, number & 1)) {
            // A Pending value wins over the layout mode, so the grid is shown whatever
            // $showServiceMenu holds.
            if (this.$applyFilter.getValue() instanceof ListItem.Pending) {
                composer.startReplaceGroup(2142857464);
                LanguageSettingsUi.publishedLayoutGrid(this.$applyTextColor, (NoteSortOrder) this.$showAppError.getValue(), this.$selectedApp, this.$showDownloadLink, composer, 0);
                composer.endReplaceGroup();
            } else if (this.$showServiceMenu.getValue() == LayoutMode.LINEAR) {
                composer.startReplaceGroup(2143260433);
                LanguageSettingsUi.ResultsPanel(this.$applyTextColor, this.$showSettingMenu, this.$channelsList, (HomeOverviewUiState) this.$recentAppStats.getValue(), this.$recentAppUsage, this.$favApps, (NoteSortOrder) this.$showAppError.getValue(), this.$selectedApp, (ChartLayout) this.$context.getValue(), this.$showDownloadLink, this.$setAppAsFavorite, this.$isAiModelEnabled, composer, 0);
                composer.endReplaceGroup();
            } else if (this.$showServiceMenu.getValue() == LayoutMode.CARD) {
                composer.startReplaceGroup(2144188759);
                LanguageSettingsUi.drawNoteSheet(this.$applyTextColor, this.$showSettingMenu, this.$channelsList, (HomeOverviewUiState) this.$recentAppStats.getValue(), this.$recentAppUsage, this.$favApps, (NoteSortOrder) this.$showAppError.getValue(), this.$selectedApp, this.$showDownloadLink, this.$setAppAsFavorite, this.$isAiModelEnabled, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2145009112);
                LanguageSettingsUi.drawNoteSheetAlt(this.$applyTextColor, this.$showSettingMenu, this.$channelsList, (HomeOverviewUiState) this.$recentAppStats.getValue(), this.$recentAppUsage, this.$favApps, (NoteSortOrder) this.$showAppError.getValue(), this.$selectedApp, this.$showDownloadLink, this.$setAppAsFavorite, this.$isAiModelEnabled, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            // Leaves the previously emitted content in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
