package unnamed;

public final class ViewAlphaAction implements SingleParamCallback {
    public final boolean visible;

    public ViewAlphaAction(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        playerListener.getClass();
        playerListener.setTranslationX(this.visible ? 1.0f : 0.4f);
        return UnitValue.UNIT;
    }
}
