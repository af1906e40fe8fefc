package unnamed;

public final class SectionContent implements Function2 {

    public final int $navBarHeight;
    public final int $sectionCount;
    public final ThunkCallback $onPrevious;
    public final ThunkCallback $onNext;
    public final ThunkCallback $onFinish;
    public final Modifier4 $modifier;

    public SectionContent(int i, int i2,
            ThunkCallback thunkCallback, ThunkCallback thunkCallback2, ThunkCallback thunkCallback3,
            Modifier4 modifier4, int i3) {
        this.$navBarHeight = i;
        this.$sectionCount = i2;
        this.$onPrevious = thunkCallback;
        this.$onNext = thunkCallback2;
        this.$onFinish = thunkCallback3;
        this.$modifier = modifier4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = Bits.changedFlags(24577);
        LongAudioDetailKt.NavigationBar(this.$navBarHeight, this.$sectionCount, this.$onPrevious, this.$onNext, this.$onFinish, this.$modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
