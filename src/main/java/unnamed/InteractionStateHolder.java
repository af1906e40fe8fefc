package unnamed;

/**
 * Plain mutable holder: each setter stores its value with no check or notification, and no method
 * here touches the eight handle fields.
 */
public final class InteractionStateHolder implements InteractionState {
    public boolean enabled;
    public SingleParamCallback<? super InteractionEvent, UnitValue> onStateChange;
    public SingleParamCallback<? super InteractionEvent, UnitValue> onSelectionChange;
    public FloatRect listener;
    public AutoSaveWorker topHandle;
    public AutoSaveWorker bottomHandle;
    public AutoSaveWorker middleHandle;
    public AutoSaveWorker leftHandle;
    public AutoSaveWorker rightHandle;
    public AutoSaveWorker anchorHandle;
    public AutoSaveWorker focusHandle;
    public AutoSaveWorker dragHandle;

    /**
     * Replacing a handler drops the previous one; null is stored as given.
     */
    @Override
    public final void setSelectionChangeHandler(SingleParamCallback<? super InteractionEvent, UnitValue> selectionChangeHandler) {
        this.onSelectionChange = selectionChangeHandler;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setStateChangeHandler(SingleParamCallback<? super InteractionEvent, UnitValue> callback) {
        this.onStateChange = callback;
    }

    @Override
    public final void setListener(FloatRect listener) {
        this.listener = listener;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
