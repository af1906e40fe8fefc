/*
 * Composable lambda that renders SettingsComposables.ServerListState with a UI state and seven
 * callbacks captured at construction. Compose invokes it with a Composer and a flags integer. That
 * integer is only null-checked, and the flags passed on are computed from a constant instead.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.ConnectorUiState;
import com.lorleto.prirelia.common.ui.settings.SettingsComposables;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsScreenCallbacks implements Function2 {
    public final ConnectorUiState settings;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function1 onSelectItem;
    public final Function1 onSelectTier;
    public final Function1 onResult;

    /**
     * The trailing int is accepted but not stored.
     */
    public SettingsScreenCallbacks(ConnectorUiState connectorUiState, Function0 thunkCallback, Function0 thunkCallback2, Function0 thunkCallback3, Function0 thunkCallback4, Function1 singleParamCallback, Function1 singleParamCallback2, Function1 singleParamCallback3, int i) {
        this.settings = connectorUiState;
        this.onClose = thunkCallback;
        this.onRetry = thunkCallback2;
        this.onDismiss = thunkCallback3;
        this.onConfirm = thunkCallback4;
        this.onSelectItem = singleParamCallback;
        this.onSelectTier = singleParamCallback2;
        this.onResult = singleParamCallback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed to ServerListState always come from updateChangedFlags(1), whatever the
        // caller supplied.
        int State = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsComposables.ServerListState(this.settings, this.onClose, this.onRetry, this.onDismiss, this.onConfirm, this.onSelectItem, this.onSelectTier, this.onResult, composer, State);
        return Unit.INSTANCE;
    }
}
