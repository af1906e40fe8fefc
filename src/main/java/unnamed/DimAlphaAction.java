package unnamed;

public final class DimAlphaAction implements SingleParamCallback {

    public final boolean enabled;

    public DimAlphaAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object) {
        LayerScope layerScope = (LayerScope) object;
        layerScope.getClass();
        // Disabled layers draw at 40 percent opacity, enabled ones fully opaque.
        layerScope.setAlpha(this.enabled ? 1.0f : 0.4f);
        return UnitValue.UNIT;
    }
}
