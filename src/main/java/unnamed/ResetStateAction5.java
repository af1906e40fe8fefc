package unnamed;

public final class ResetStateAction5 implements ThunkCallback {
    public final MutableState menuState;
    public final ThunkCallback onReset;

    public ResetStateAction5(ThunkCallback onReset, MutableState stateHolder) {
        this.menuState = stateHolder;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke() {
        MutableState stateHolder = this.menuState;
        ((NoteDetailMoreMenuState) stateHolder.getValue()).getClass();
        stateHolder.setValue(NoteDetailMoreMenuState.defaultState());
        this.onReset.invoke();
        return UnitValue.UNIT;
    }
}
