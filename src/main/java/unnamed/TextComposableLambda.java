package unnamed;

public final class TextComposableLambda implements pbh {
    public final Modifier4 modifier;
    public final String text;
    public final long color;
    public final long fontSize;
    public final ThunkCallback onClick;

    public TextComposableLambda(Modifier4 modifier, String text, long color, long fontSize, ThunkCallback thunkCallback, int i) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.onClick = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc $composer = (pzc) obj;
        ((Integer) obj2).getClass();
        int $default = Bits.b(1);
        SubscriptionScreensKt.textButton(modifier, text, color, fontSize, onClick, $composer, $default);
        return UnitValue.UNIT;
    }
}
