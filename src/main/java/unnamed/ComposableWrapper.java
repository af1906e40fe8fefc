package unnamed;

public final class ComposableWrapper implements TwoParamCallback {
    public final String title;
    public final ThunkCallback leading;
    public final ThunkCallback trailing;

    /**
     * The int argument is not stored.
     */
    public ComposableWrapper(String str, ThunkCallback thunkCallback, ThunkCallback thunkCallback2, int i) {
        this.title = str;
        this.leading = thunkCallback;
        this.trailing = thunkCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming change flags are only null-checked. The call always passes Bits.mask(1)
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        IntroActionSheets.showDeepLinkIntro(this.title, this.leading, this.trailing, composer, Bits.mask(1));
        return UnitValue.UNIT;
    }
}
