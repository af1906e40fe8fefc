package unnamed;

public final class ScopeLaunchAction4 implements zah {
    public final pgd scope;
    public final f6p state;

    public ScopeLaunchAction4(pgd scope, f6p state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new ChatHistoryScrollAction, and none is reused across calls.
        ow3.c(this.scope, null, null, new ChatHistoryScrollAction(this.state, null), 3);
        return jvx.a;
    }
}
