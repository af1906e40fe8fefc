package unnamed;

public final class ActionDialogLambda implements pbh {
    public final String enabled;
    public final ThunkCallback callback;

    /**
     * The int argument is discarded. Only callback and the string are kept.
     */
    public ActionDialogLambda(int unused, ThunkCallback callback, String enabled) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        pzc compose = (pzc) p0;
        ((Integer) p1).intValue();
        // The field named enabled is a String and is passed unchanged as the card's last argument.
        SubscriptionScreensKt.actionCard(Bits.updateChangedFlags(1), compose, callback, enabled);
        return UnitValue.UNIT;
    }
}
