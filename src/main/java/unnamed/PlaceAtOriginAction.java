package unnamed;

public final class PlaceAtOriginAction implements SingleParamCallback {
    public final qgp dispatcher;

    public PlaceAtOriginAction(qgp placeable) {
        this.dispatcher = placeable;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        qgp.a.h((qgp.a) obj, this.dispatcher, 0, 0);
        return UnitValue.INSTANCE;
    }
}
