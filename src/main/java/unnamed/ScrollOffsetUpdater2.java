package unnamed;

public final class ScrollOffsetUpdater2 implements SingleParamCallback {
    public final LazyLayoutItemAnimation owner;
    public final long offset;

    public ScrollOffsetUpdater2(LazyLayoutItemAnimation owner, long offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object value) {
        long delta = PackedOffset.plus(((PackedOffset) ((Animatable) value).getValue()).packedValue, this.offset);

        this.owner.setPlacementDelta(delta);
        this.owner.onInvalidate.invoke();

        return UnitValue.UNIT;
    }
}
