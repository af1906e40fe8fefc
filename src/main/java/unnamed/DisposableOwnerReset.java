package unnamed;

public final class DisposableOwnerReset implements DisposableResult {
    public final MutableStateHolder owner;

    public DisposableOwnerReset(MutableStateHolder mutableStateHolder) {
        this.owner = mutableStateHolder;
    }

    @Override
    public final void dispose() {
        ((SeekableTransitionState) owner).setParentTransition(null);
    }
}
