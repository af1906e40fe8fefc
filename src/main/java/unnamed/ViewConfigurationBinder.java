/*
 * Copies the UI state, IME options, sync callback and update callback into an input node config.
 * It also sets the layout info, input controller and view configuration taken from the input
 * connection's host.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewConfigurationBinder implements Function1 {
    public final AskUiState config;
    public final PlatformTextInputConnection viewSource;
    public final ImeOptions layout;
    public final ListSyncCallback textStyle;
    public final Function1 onUpdate;

    public ViewConfigurationBinder(AskUiState askUiState, PlatformTextInputConnection view, ImeOptions imeOptions, ListSyncCallback syncCallback, Function1 onUpdate) {
        this.config = askUiState;
        this.viewSource = view;
        this.layout = imeOptions;
        this.textStyle = syncCallback;
        this.onUpdate = onUpdate;
    }

    @Override
    public final Object invoke(Object object) {
        InputNodeConfig nodeConfig = (InputNodeConfig)object;
        // The host is read once per call. When it is null, all three host-derived fields are set
        // to null, overwriting any earlier values.
        TextInputAdapter.Host host = this.viewSource.host;
        nodeConfig.uiState = this.config;
        nodeConfig.imeOptions = this.layout;
        nodeConfig.syncCallback = this.textStyle;
        nodeConfig.onUpdate = this.onUpdate;
        nodeConfig.layoutInfo = host != null ? host.getLayoutInfo() : null;
        nodeConfig.inputController = host != null ? host.getInputController() : null;
        nodeConfig.viewConfiguration = host != null ? host.getViewConfiguration() : null;
        return Unit.INSTANCE;
    }
}
