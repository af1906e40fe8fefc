package unnamed;

public final class DispatchAction6 implements ThunkCallback {
    public final int kind;
    public final Object target;

    public DispatchAction6(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ThunkCallback) obj).invoke();
                return UnitValue.INSTANCE;
            default:
                ((f4m) obj).setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
        }
    }
}
