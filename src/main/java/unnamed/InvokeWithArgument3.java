package unnamed;

public final class InvokeWithArgument3 implements ThunkCallback {
    public final SingleParamCallback $onOutsideClick;
    public final NoteItem $value;

    public InvokeWithArgument3(SingleParamCallback onOutsideClick, NoteItem value) {
        this.$onOutsideClick = onOutsideClick;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        this.$onOutsideClick.invoke(this.$value);
        return UnitValue.UNIT;
    }
}
