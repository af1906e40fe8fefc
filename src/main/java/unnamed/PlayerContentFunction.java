package unnamed;

public final class PlayerContentFunction implements TwoParamCallback {
    public final ComposableContent content;
    public final PlayerState playerState;

    public PlayerContentFunction(PlayerState playerState, ComposableContent content, int defaultFlags) {
        this.playerState = playerState;
        this.content = content;
    }

    /**
     * Re-invokes PlayerContent with the captured state and content. The incoming changed value is
     * unboxed but not used; fixed flags derived from 49 are passed instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        PlayerContentKt.PlayerContent(this.playerState, this.content, composer, Bits.updateChangedFlags(49));
        return UnitValue.UNIT;
    }
}
