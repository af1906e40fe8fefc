package unnamed;

/**
 * Only kind 0 runs target as a ThunkCallback. Every other kind sets target's value to FALSE.
 * Target must match the kind's cast.
 */
public final class DispatchAction5 implements ThunkCallback {
    public final int kind;
    public final Object target;

    public DispatchAction5(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ThunkCallback) this.target).invoke();
                return UnitValue.UNIT;
            default:
                ((f4m) this.target).setValue(Boolean.FALSE);
                return UnitValue.UNIT;
        }
    }
}
