package unnamed;

/**
 * Passes its provider and six snackbar callbacks to ConnectorCard unchanged and in the same order.
 */
public final class ConnectorCardInvoker implements BiCallback {
    public final ConnectorModel.Entry provider;
    public final ThunkCallback snackbarAction;
    public final SingleParamCallback snackbarActionType;
    public final ThunkCallback snackbarDismissAction;
    public final SingleParamCallback snackbarDismissWithAction;
    public final BiCallback snackbarResult;
    public final SingleParamCallback onSnackbarResult;

    public ConnectorCardInvoker(ConnectorModel.Entry provider, ThunkCallback snackbarAction, SingleParamCallback snackbarActionType, ThunkCallback snackbarDismissAction, SingleParamCallback snackbarDismissWithAction, BiCallback snackbarResult, SingleParamCallback onSnackbarResult, int i) {
        this.provider = provider;
        this.snackbarAction = snackbarAction;
        this.snackbarActionType = snackbarActionType;
        this.snackbarDismissAction = snackbarDismissAction;
        this.snackbarDismissWithAction = snackbarDismissWithAction;
        this.snackbarResult = snackbarResult;
        this.onSnackbarResult = onSnackbarResult;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        // The flags come from the constant 1 rather than from p2. p2 is only checked to be a
        // non-null Integer.
        int changed = Bits.changedFlags(1);
        ConnectorComponents.ConnectorCard(this.provider, this.snackbarAction, this.snackbarActionType, this.snackbarDismissAction, this.snackbarDismissWithAction, this.snackbarResult, this.onSnackbarResult, composer, changed);
        return UnitValue.UNIT;
    }
}
