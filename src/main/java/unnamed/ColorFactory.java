package unnamed;

public final class ColorFactory implements SingleParamCallback {
    public final long $cursorColor;

    public ColorFactory(long cursorColor) {
        this.$cursorColor = cursorColor;
    }

    @Override
    public final Object invoke(Object obj) {
        return new SolidFill(this.$cursorColor);
    }
}
