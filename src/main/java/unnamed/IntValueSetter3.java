package unnamed;

public final class IntValueSetter3 implements SingleParamCallback {

    public final f4m state;

    public IntValueSetter3(f4m mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        DragEvent2 drag = (DragEvent2) obj;
        // Keeps only the low 32 bits, so 0x0000000500000007 yields 7.
        Integer value = (int) (drag.packedValue & 4294967295L);
        state.setValue(value);
        return UnitValue.UNIT;
    }
}
