package unnamed;

public final class FourActionInvoker implements Function2 {
    public final ThunkCallback title;
    public final ThunkCallback message;
    public final ThunkCallback positive;
    public final ThunkCallback negative;

    /**
     * Holds four callbacks handed unchanged to the rank dialog page.
     */
    public FourActionInvoker(ThunkCallback title, ThunkCallback message, ThunkCallback positive, ThunkCallback negative, int i) {
        this.title = title;
        this.message = message;
        this.positive = positive;
        this.negative = negative;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // obj2 need only be a non-null Integer; flags always derive from 1.
        int flags = Bits.updateFlags(1);

        RankDialogKt.RankDialogPage(title, this.message, this.positive, this.negative, composer, flags);
        return UnitValue.UNIT;
    }
}
