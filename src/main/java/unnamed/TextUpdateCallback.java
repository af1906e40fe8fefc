package unnamed;

public final class TextUpdateCallback implements SingleParamCallback {
    public final AnimatableState sam;

    public TextUpdateCallback(AnimatableState sam) {
        this.sam = sam;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        text.getClass();
        sam.value.setValue(text);
        return UnitValue.UNIT;
    }
}
