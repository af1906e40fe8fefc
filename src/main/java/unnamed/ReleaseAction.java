package unnamed;

public final class ReleaseAction implements NullaryFunction {
    public final PlayerState target;

    public ReleaseAction(PlayerState playerState) {
        this.target = playerState;
    }

    /**
     * Releases the player each time it runs and returns UNIT.
     */
    @Override
    public final Object invoke() {
        this.target.release();
        return UnitValue.UNIT;
    }
}
