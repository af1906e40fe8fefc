package unnamed;

public final class TextScaleAction implements SingleParamCallback {

    @Override
    public final Object invoke(final Object obj) {
        // Null input throws; translationY and alpha are both set to 1.2.
        final PlayerListener playerListener = (PlayerListener) obj;
        playerListener.getClass();
        playerListener.setTranslationY(1.2f);
        playerListener.setAlpha(1.2f);
        return UnitValue.UNIT;
    }
}
