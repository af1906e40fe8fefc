package unnamed;

public final class ComposeInvoker4 implements TwoParamCallback {
    public final Modifier4 $modifier;
    public final ThunkCallback $onClick;
    public final int $$changed;

    public ComposeInvoker4(Modifier4 $modifier, ThunkCallback $onClick, int i) {
        this.$modifier = $modifier;
        this.$onClick = $onClick;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        UiComposer composer = (UiComposer) $composer;
        // Calls OnboardingCard again with the captured arguments. The low bit set by "1 |" marks
        // the call as forced in the changed flags.
        OnboardingScreens.OnboardingCard(this.$modifier, this.$onClick, composer, Bits.updateChangedFlags(1 | this.$$changed));
        return UnitValue.UNIT;
    }
}
