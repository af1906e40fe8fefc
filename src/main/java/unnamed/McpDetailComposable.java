/*
 * Compose content for the custom MCP detail activity. It collects the view model's UI state,
 * remembers a launcher that starts activities for a result, and builds the callbacks passed to
 * McpDetailScreen. Each callback is cached in the composition and rebuilt only when the object it
 * captures changes, so recompositions hand the screen the same instances. The remembered slots are
 * read in a fixed order, which must stay identical between compositions.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.ConnectorUiState;
import com.lorleto.prirelia.common.ui.settings.McpDetailScreenKt;
import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailViewModel;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class McpDetailComposable implements Function2 {
    public final SettingsCustomMcpDetailActivity activity;

    public McpDetailComposable(SettingsCustomMcpDetailActivity settingsCustomMcpDetailActivity) {
        this.activity = settingsCustomMcpDetailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless Compose reports unchanged inputs (low bits equal to 2), in which
        // case the whole group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            SettingsCustomMcpDetailActivity settingsCustomMcpDetailActivity = this.activity;
            // The UI state flow is collected here, so every emission recomposes this content; its
            // current value is read further down and passed to the screen.
            State collectAsStateWithLifecycle = SnapshotStateKt.collectAsState(settingsCustomMcpDetailActivity.getViewModel().getUiStateFlow(), null, composer, 0, 1);
            ActivityResultContracts.StartActivityForResult loggedInAttachActivityResult = new ActivityResultContracts.StartActivityForResult();
            boolean q = composer.changed(settingsCustomMcpDetailActivity);
            Object p = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Pattern repeated for every callback: build a new instance when the captured object
            // changed or the slot is still empty, otherwise reuse the stored one.
            if (q || p == empty) {
                p = new LauncherResultCallback(settingsCustomMcpDetailActivity);
                composer.updateRememberedValue(p);
            }
            // Results from activities started through this launcher go to the remembered
            // LauncherResultCallback.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(loggedInAttachActivityResult, (Function1) p, composer, 0);
            ConnectorUiState connectorUiState = (ConnectorUiState) collectAsStateWithLifecycle.getValue();
            boolean q2 = composer.changed(settingsCustomMcpDetailActivity);
            Object p2 = composer.rememberedValue();
            if (q2 || p2 == empty) {
                // finishCallback only finishes the activity.
                p2 = (Function0<Unit>) () -> { settingsCustomMcpDetailActivity.finish(); return Unit.INSTANCE; };
                composer.updateRememberedValue(p2);
            }
            Function0 finishCallback = (Function0) p2;
            boolean q3 = composer.changed(settingsCustomMcpDetailActivity);
            Object p3 = composer.rememberedValue();
            if (q3 || p3 == empty) {
                p3 = new SimpleAction(settingsCustomMcpDetailActivity, 0);
                composer.updateRememberedValue(p3);
            }
            Function0 thunkCallback = (Function0) p3;
            SettingsCustomMcpDetailViewModel viewModel = settingsCustomMcpDetailActivity.getViewModel();
            // Keyed on the view model, not on the activity, because the lambda captures only the
            // view model.
            boolean q4 = composer.changed(viewModel);
            Object p4 = composer.rememberedValue();
            if (q4 || p4 == empty) {
                p4 = (Function0<Unit>) () -> { viewModel.connectionAction(); return Unit.INSTANCE; };
                composer.updateRememberedValue(p4);
            }
            Function0 connectionActionCallback = (Function0) p4;
            SettingsCustomMcpDetailViewModel viewModel2 = settingsCustomMcpDetailActivity.getViewModel();
            boolean q5 = composer.changed(viewModel2);
            Object p5 = composer.rememberedValue();
            if (q5 || p5 == empty) {
                // The instance named connectCallback calls reload on the view model.
                p5 = (Function0<Unit>) () -> { viewModel2.reload(); return Unit.INSTANCE; };
                composer.updateRememberedValue(p5);
            }
            Function0 connectCallback = (Function0) p5;
            boolean q6 = composer.changed(settingsCustomMcpDetailActivity);
            Object p6 = composer.rememberedValue();
            if (q6 || p6 == empty) {
                p6 = new ActivityErrorAction(settingsCustomMcpDetailActivity, 1);
                composer.updateRememberedValue(p6);
            }
            Function1 errorHandler = (Function1) p6;
            // Keyed on both the launcher and the activity, so a new launcher also rebuilds this
            // handler. The non-short-circuit | makes both changed calls run every time, which
            // keeps the slot order stable.
            boolean q7 = composer.changed(launcher) | composer.changed(settingsCustomMcpDetailActivity);
            Object p7 = composer.rememberedValue();
            if (q7 || p7 == empty) {
                p7 = new McpCallback(1, launcher, settingsCustomMcpDetailActivity);
                composer.updateRememberedValue(p7);
            }
            Function1 launchHandler = (Function1) p7;
            boolean q8 = composer.changed(settingsCustomMcpDetailActivity);
            Object p8 = composer.rememberedValue();
            if (q8 || p8 == empty) {
                p8 = new McpDeleteDialogLambda(settingsCustomMcpDetailActivity);
                composer.updateRememberedValue(p8);
            }
            McpDetailScreenKt.McpDetailScreen(connectorUiState, finishCallback, thunkCallback, connectionActionCallback, connectCallback, errorHandler, launchHandler, (Function1) p8, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
