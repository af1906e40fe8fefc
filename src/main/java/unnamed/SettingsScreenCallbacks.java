package unnamed;

import com.lorleto.prirelia.common.ui.settings.ConnectorUiState;
import com.lorleto.prirelia.common.ui.settings.SettingsComposables;

/**
 * Composable lambda that renders ServerListState with the captured state and callbacks.
 */
public final class SettingsScreenCallbacks implements TwoParamCallback {
    public final ConnectorUiState settings;
    public final ThunkCallback onClose;
    public final ThunkCallback onRetry;
    public final ThunkCallback onDismiss;
    public final ThunkCallback onConfirm;
    public final SingleParamCallback onSelectItem;
    public final SingleParamCallback onSelectTier;
    public final SingleParamCallback onResult;

    /**
     * The trailing int is not stored.
     */
    public SettingsScreenCallbacks(ConnectorUiState connectorUiState, ThunkCallback thunkCallback, ThunkCallback thunkCallback2, ThunkCallback thunkCallback3, ThunkCallback thunkCallback4, SingleParamCallback singleParamCallback, SingleParamCallback singleParamCallback2, SingleParamCallback singleParamCallback3, int i) {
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
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The change flags passed to ServerListState are derived from 1.
        int State = Bits.update(1);
        SettingsComposables.ServerListState(this.settings, this.onClose, this.onRetry, this.onDismiss, this.onConfirm, this.onSelectItem, this.onSelectTier, this.onResult, composer, State);
        return UnitValue.UNIT;
    }
}
