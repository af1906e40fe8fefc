package unnamed;

public final class FlagHolder4 {
    public final MutableState2 enabledState;
    public final MutableState2 pendingValue;

    /**
     * enabledState starts false and pendingValue starts null.
     */
    public FlagHolder4() {
        this.enabledState = StateFactory.newState(Boolean.FALSE);
        this.pendingValue = StateFactory.newState(null);
    }
}
