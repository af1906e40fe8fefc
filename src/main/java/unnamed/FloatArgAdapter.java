package unnamed;

public final class FloatArgAdapter implements SingleParamCallback {
    public final pbh $tmp0;

    public FloatArgAdapter(pbh function2) {
        this.$tmp0 = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        ylp pointerInputChange = (ylp) obj;
        // the upper 32 bits of the packed position carry the first float
        Float x = Float.intBitsToFloat((int) (PointerEventUtils.getPackedPosition(pointerInputChange, false) >> 32));
        this.$tmp0.invoke(pointerInputChange, x);
        pointerInputChange.a();
        return UnitValue.UNIT;
    }
}
