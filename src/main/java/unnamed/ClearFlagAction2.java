package unnamed;

public final class ClearFlagAction2 implements ThunkCallback {
    public final f4m flag;

    public ClearFlagAction2(f4m flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return UnitValue.UNIT;
    }
}
