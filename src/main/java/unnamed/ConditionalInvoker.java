package unnamed;

public final class ConditionalInvoker implements SingleParamCallback {
    public final boolean enabled;
    public final SingleParamCallback action;

    public ConditionalInvoker(SingleParamCallback function1, boolean z) {
        this.enabled = z;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        EditValue editValue = (EditValue) obj;
        // Throws on a null value even when disabled.
        editValue.getClass();
        // The action runs only when enabled. The result is UNIT either way.
        if (this.enabled) {
            this.action.invoke(editValue);
        }
        return UnitValue.UNIT;
    }
}
