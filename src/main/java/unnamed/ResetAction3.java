package unnamed;

public final class ResetAction3 implements ThunkCallback {

    public final int classId;
    public final Object target;

    public ResetAction3(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SnapshotState) obj).dismiss(false, false);
                return UnitValue.UNIT;
            default:
                ((MutableState) obj).setValue(false);
                return UnitValue.UNIT;
        }
    }
}
