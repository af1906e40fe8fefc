package unnamed;

public final class TextSetterAction implements ThunkCallback {
    public final RingClientHolder state;
    public final String text;

    public TextSetterAction(RingClientHolder state, String text) {
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String textValue = this.text;

        state.textState.setValue(textValue);
        return UnitValue.UNIT;
    }
}
