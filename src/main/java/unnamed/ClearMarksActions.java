/*
 * Composes a settings column of four labelled action rows separated by dividers, each row wired to
 * a click handler held in the composer's remembered slots. The view model scope and context
 * captured at construction are the only inputs to those handlers. A handler is rebuilt when an
 * input it uses changes and reused otherwise, so each row gets a stable Function0 across
 * recompositions. The remember calls must run in the same order on every pass, because the
 * composer matches remembered values by their position in the group.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ClearMarksActions implements Function3 {
    public final Context context;
    public final CoroutineScope viewModel;

    public ClearMarksActions(CoroutineScope viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        columnScope.getClass();
        // The body runs unless (flags & 17) is exactly 16 and the composer allows skipping. For
        // example, flags 16 gives 16 and may skip, while flags 17 gives 17 and always runs. The
        // skip path must call skipToGroupEnd so the composer keeps the slots already written.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            int style = DialogStyles.DEFAULT;
            CoroutineScope viewModel = this.viewModel;
            boolean viewModelChanged = composer.changed(viewModel);
            Context context = this.context;
            // Uses | instead of || so both changed calls always run; each call records its
            // argument in the slot table, and short-circuiting would make the slot sequence differ
            // between passes.
            boolean invalid = viewModelChanged | composer.changed(context);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Comparing with the empty sentinel makes the first composition, where nothing is
            // stored yet, also create the handler.
            if (invalid || remembered == empty) {
                remembered = new LaunchInitializerTask(viewModel, context);
                composer.updateRememberedValue(remembered);
            }
            SettingsComposables.LabeledAction("清空已关闭广告标记", 0L, 0L, false, null, null, (Function0) remembered, composer, 0, 125);
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            String title = Field25519.stringResource(2132018329, composer);
            // This handler captures only the context, so only a change of context rebuilds it.
            boolean contextChanged = composer.changed(context);
            Object remembered2 = composer.rememberedValue();
            if (contextChanged || remembered2 == empty) {
                remembered2 = new ClearDismissedAdsAction(context);
                composer.updateRememberedValue(remembered2);
            }
            SettingsComposables.LabeledAction(title, 0L, 0L, false, null, null, (Function0) remembered2, composer, 0, 125);
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            // Same keying as the first row: a change to either the scope or the context rebuilds
            // the handler.
            boolean invalid3 = composer.changed(viewModel) | composer.changed(context);
            Object remembered3 = composer.rememberedValue();
            if (invalid3 || remembered3 == empty) {
                remembered3 = new ClearScheduleMarksAction(1, viewModel, context);
                composer.updateRememberedValue(remembered3);
            }
            SettingsComposables.LabeledAction("清空已关闭日程标记", 0L, 0L, false, null, null, (Function0) remembered3, composer, 0, 125);
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            boolean invalid4 = composer.changed(viewModel) | composer.changed(context);
            Object remembered4 = composer.rememberedValue();
            if (invalid4 || remembered4 == empty) {
                remembered4 = new ClearTodoMarksAction(1, viewModel, context);
                composer.updateRememberedValue(remembered4);
            }
            SettingsComposables.LabeledAction("清空今日待办隐藏标记", 0L, 0L, false, null, null, (Function0) remembered4, composer, 0, 125);
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            boolean invalid5 = composer.changed(viewModel) | composer.changed(context);
            Object remembered5 = composer.rememberedValue();
            if (invalid5 || remembered5 == empty) {
                remembered5 = new ClearStatusMarksAction(viewModel, context);
                composer.updateRememberedValue(remembered5);
            }
            SettingsComposables.LabeledAction("清空状态中心关闭标记", 0L, 0L, false, null, null, (Function0) remembered5, composer, 0, 125);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
