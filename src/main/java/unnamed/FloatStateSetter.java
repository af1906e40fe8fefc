package unnamed;

public final class FloatStateSetter implements SingleParamCallback {
    public final Density2 scope;
    public final DragHolder holder;

    public FloatStateSetter(Density2 density2, DragHolder dragHolder) {
        this.scope = density2;
        this.holder = dragHolder;
    }

    public final Object invoke(Object object) {
        DragEvent2 deltaWeightDp = (DragEvent2)object;

        MutableStateImpl state = this.holder.dpState;
        // Low 32 bits of the packed value
        int deltaWeight = (int) (deltaWeightDp.packedValue & 0xffffffffL);
        // Converts the int through the scope's density and stores it as Dp.
        state.setValue(new Dp(this.scope.toDp(deltaWeight)));

        return UnitValue.UNIT;
    }
}
