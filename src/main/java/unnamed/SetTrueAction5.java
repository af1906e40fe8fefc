package unnamed;

public final class SetTrueAction5 implements ThunkCallback {
    public final f4m flag;

    public SetTrueAction5(f4m state) {
        this.flag = state;
    }

    public final Object invoke() {
        flag.setValue(true);
        return UnitValue.UNIT;
    }
}
