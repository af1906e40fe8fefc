package unnamed;

public final class ComposeParamInvoker implements Function2 {
    public final String label;
    public final boolean enabled;
    public final ThunkCallback onClick;
    public final SingleParamCallback onChange;
    public final SingleParamCallback secondaryAction;
    public final ComposableLambdaImpl options;

    /**
     * The trailing int is ignored.
     */
    public ComposeParamInvoker(String str, boolean z, ThunkCallback thunkCallback, SingleParamCallback changeCallback, SingleParamCallback secondaryCallback, ComposableLambdaImpl composableLambdaImpl, int i) {
        label = str;
        enabled = z;
        onClick = thunkCallback;
        onChange = changeCallback;
        secondaryAction = secondaryCallback;
        options = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // The changed flags are always 199681. The incoming int is unboxed but does not affect
        // them. The captured values pass to AudioPlaybackContent in constructor order.
        int changed = Bits.of(199681);
        AudioPlaybackContentKt.AudioPlaybackContent(label, enabled, onClick, onChange, secondaryAction, options, composer, changed);
        return UnitValue.UNIT;
    }
}
