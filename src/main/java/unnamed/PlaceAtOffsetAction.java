package unnamed;

public final class PlaceAtOffsetAction implements SingleParamCallback {
    public final qgp dispatcher;
    public final int start;
    public final int end;

    public PlaceAtOffsetAction(int i, int i2, qgp placeable) {
        this.dispatcher = placeable;
        this.start = i;
        this.end = i2;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        int i = this.end;
        qgp.a.h((qgp.a) obj, this.dispatcher, this.start, i);
        return UnitValue.INSTANCE;
    }
}
