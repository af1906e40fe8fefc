/*
 * Composes up to three menu items inside a column and gives each its own cached click action. The
 * first item always shows, with its progress flag taken from showProgress and FetchAction as its
 * click. A second item with FetchFallbackAction appears only when hasError is set. A third item
 * with RetryingTaskAction appears only when showProgress is set and hasError is not. Each action
 * object is held in a composition slot and rebuilt only when an instance or callback it captures
 * changes.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ConfirmActionsContent implements Function3 {
    public final boolean showProgress;
    public final CoroutineScope scope;
    public final FetchState viewModel;
    public final Function0 onRefresh;
    public final boolean hasError;
    public final Function0 onRetry;
    public final Context context;
    public final Function0 onCancel;

    public ConfirmActionsContent(boolean showProgress, CoroutineScope scope,
                                  FetchState viewModel, Function0 onRefresh,
                                  boolean hasError, Function0 onRetry,
                                  Context context, Function0 onCancel) {
        this.showProgress = showProgress;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onRefresh = onRefresh;
        this.hasError = hasError;
        this.onRetry = onRetry;
        this.context = context;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ColumnScope columnScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // Throws if the column scope is null; the scope is not otherwise used.
        columnScope.getClass();
        // When (flags & 17) equals 16 and the low force bit is clear, shouldExecute may let the
        // composer skip this body, and the else branch keeps the earlier output through
        // skipToGroupEnd.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            SettingsItem.NormalItem itemE = SettingsItems.ITEM_E;
            int label = itemE.label;
            String title = StringResources_androidKt.stringResource(label, composer, 0);
            Painter icon = PainterResources_androidKt.painterResource(itemE.icon, composer, 0);
            long color = ColorResources_androidKt.colorResource(itemE.color, composer, 0);
            // The action is rebuilt when scope, viewModel or onRefresh differs from the last
            // composition, or when the slot is still empty on first composition; otherwise the
            // same object is reused, so menuItem gets a stable callback.
            boolean changed = composer.changedInstance(scope) | composer.changedInstance(viewModel);
            boolean changedRefresh = changed | composer.changed(onRefresh);
            Object action = composer.rememberedValue();
            if (changedRefresh || action == Composer.Companion.getEmpty()) {
                action = new FetchAction(scope, viewModel, onRefresh);
                composer.updateRememberedValue(action);
            }
            // Only this item's progress indicator follows showProgress; the other two always pass
            // false.
            MenuItemKt.menuItem(title, 0.0f, icon, showProgress, color, (Function0) action, composer, 512, 2);
            if (hasError) {
                // Both branches open a replace group, so the single endReplaceGroup after the
                // if/else always has a start to close. The different keys keep the error item's
                // slots apart from the empty branch.
                composer.startReplaceGroup(500256483);
                SettingsItem.NormalItem itemQ = SettingsItems.ITEM_Q;
                int labelQ = itemQ.label;
                String titleQ = StringResources_androidKt.stringResource(labelQ, composer, 0);
                Painter iconQ = PainterResources_androidKt.painterResource(itemQ.icon, composer, 0);
                long colorQ = ColorResources_androidKt.colorResource(itemQ.color, composer, 0);
                boolean changedQ = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                boolean changedRetry = changedQ | composer.changed(onRetry);
                Object retryAction = composer.rememberedValue();
                if (changedRetry || retryAction == Composer.Companion.getEmpty()) {
                    retryAction = new FetchFallbackAction(scope, viewModel, onRetry);
                    composer.updateRememberedValue(retryAction);
                }
                MenuItemKt.menuItem(titleQ, 0.0f, iconQ, false, colorQ, (Function0) retryAction, composer, 512, 10);
            } else {
                composer.startReplaceGroup(464542685);
            }
            composer.endReplaceGroup();
            // Example: showProgress true with hasError false shows the first item and this one.
            // With hasError true this item is dropped and the retry item shows instead, whatever
            // showProgress is.
            if (showProgress && !hasError) {
                composer.startReplaceGroup(500793000);
                SettingsItem.NormalItem itemP = SettingsItems.ITEM_P;
                int labelP = itemP.label;
                String titleP = StringResources_androidKt.stringResource(labelP, composer, 0);
                Painter iconP = PainterResources_androidKt.painterResource(itemP.icon, composer, 0);
                long colorP = ColorResources_androidKt.colorResource(itemP.color, composer, 0);
                boolean changedP = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                // This action also captures the Context, so a different Context instance rebuilds
                // it as well.
                boolean changedContext = changedP | composer.changedInstance(context);
                boolean changedCancel = changedContext | composer.changed(onCancel);
                Object cancelAction = composer.rememberedValue();
                if (changedCancel || cancelAction == Composer.Companion.getEmpty()) {
                    cancelAction = new RetryingTaskAction(scope, viewModel, context, onCancel);
                    composer.updateRememberedValue(cancelAction);
                }
                MenuItemKt.menuItem(titleP, 0.0f, iconP, false, colorP, (Function0) cancelAction, composer, 512, 10);
            } else {
                composer.startReplaceGroup(464542685);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
