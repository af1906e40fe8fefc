package unnamed;

public final class InvokeAction implements ThunkCallback {
    public final SingleParamCallback callback;
    public final NoteItem item;

    public InvokeAction(SingleParamCallback singleParamCallback, NoteItem noteItem) {
        this.callback = singleParamCallback;
        this.item = noteItem;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return UnitValue.UNIT;
    }
}
