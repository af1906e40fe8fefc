package unnamed;

public final class ThemedPanelLambda implements TwoParamCallback {
    public final ThunkCallback onClose;
    public final float firstSize;
    public final float secondSize;
    public final float thirdSize;
    public final boolean enabled;
    public final CalendarSettings settings;
    public final SingleParamCallback onChange;

    public ThemedPanelLambda(ThunkCallback thunkCallback, float f, float f2, float f3, boolean z, CalendarSettings calendarSettings, SingleParamCallback singleParamCallback) {
        this.onClose = thunkCallback;
        this.firstSize = f;
        this.secondSize = f2;
        this.thirdSize = f3;
        this.enabled = z;
        this.settings = calendarSettings;
        this.onChange = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int iIntValue = (Integer) obj2;
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            ThunkCallback thunkCallback = this.onClose;
            SyncOptions syncOptions = new SyncOptions(3);
            ComposableContent content = ComposableLambdas.rememberLambda(-464937828, true, new WindowDialogContent(this.firstSize, this.secondSize, this.thirdSize, this.enabled, this.settings, this.onChange), composer);
            AnimatedPanel.show(thunkCallback, syncOptions, content, composer, 432);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
