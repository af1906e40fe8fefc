package unnamed;

public final class SetTrueAction7 implements ThunkCallback {

    public final MutableState $showProfileDialog$delegate;

    public SetTrueAction7(MutableState mutableState) {
        this.$showProfileDialog$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$showProfileDialog$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
