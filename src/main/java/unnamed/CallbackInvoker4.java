package unnamed;

public final class CallbackInvoker4 implements TriFunction {
    public final CalendarWidgetTimeline shader;
    public final float strength;
    public final long seed;

    public CallbackInvoker4(CalendarWidgetTimeline shader, float strength, long seed) {
        this.shader = shader;
        this.strength = strength;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        itemScope.getClass();
        CalendarWidgetUi.DurationLabel(this.shader, this.strength, this.seed, composer, 8);
        return UnitValue.UNIT;
    }
}
