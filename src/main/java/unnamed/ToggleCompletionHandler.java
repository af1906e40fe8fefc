package unnamed;

public final class ToggleCompletionHandler implements SingleParamCallback {
    public final SingleParamCallback delegate;

    public final MutableState loading;

    public final ItemSelectionState controller;

    public final Callbacks onComplete;

    public ToggleCompletionHandler(ItemSelectionState itemSelectionState, SingleParamCallback callback, MutableState mutableState, Callbacks callbacks) {
        this.delegate = callback;
        this.loading = mutableState;
        this.controller = itemSelectionState;
        this.onComplete = callbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.delegate.invoke(Boolean.valueOf(booleanValue));
        if (booleanValue) {
            ItemSelectionState itemSelectionState = this.controller;
            itemSelectionState.setAllSelected(false);

            Callbacks callbacks = this.onComplete;
            if (callbacks != null) {
                callbacks.onConfirm();
            }
            this.loading.setValue(true);
        }
        return UnitValue.UNIT;
    }
}
