package unnamed;

public final class SwitchAction2 implements ThunkCallback {
    public final int type;
    public final Object target;

    public SwitchAction2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ((ValueSource) this.target).current();
            default:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return UnitValue.UNIT;
        }
    }
}
