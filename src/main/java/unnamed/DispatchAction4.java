package unnamed;

public final class DispatchAction4 implements SingleParamCallback {
    public final int kind;
    public final Object target;

    public DispatchAction4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object targetObject = this.target;
        // Kind 0 needs a MutableState target and a RectF2 argument; other kinds need a
        // GrowableArray and release its entries.
        switch (i) {
            case 0:
                ((MutableState) targetObject).setValue((RectF2) obj);
                return UnitValue.UNIT;
            default:
                GrowableArray growableArray = (GrowableArray) targetObject;
                DrawScope.Scope scope = (DrawScope.Scope) obj;
                Object[] elements = growableArray.elements;
                int count = growableArray.count;
                // Only the first count slots are live; slots past count are never touched.
                for (int index = 0; index < count; index++) {
                    ((MeasureResult) elements[index]).release();
                }
                return UnitValue.UNIT;
        }
    }
}
