package unnamed;

public final class ScaleSizeInvoker implements SingleParamCallback {
    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        LayerTransform layer = (LayerTransform) obj;
        layer.getClass();
        // Both axes get the same 1.3 factor, so the aspect ratio is kept.
        layer.setScaleX(1.3f);
        layer.setScaleY(1.3f);
        return UnitValue.UNIT;
    }
}
