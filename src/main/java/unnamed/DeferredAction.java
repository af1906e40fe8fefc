package unnamed;

public final class DeferredAction implements zah {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 launches LaunchedTask in the scope; every other kind hides the holder and then
        // runs the callback.
        switch (kind) {
            case 0:
                {
                    pgd scope = (pgd) this.first;
                    TaskOwner owner = (TaskOwner) this.second;
                    ow3.c(scope, null, null, new LaunchedTask(owner, null), 3);
                    return jvx.a;
                }
            default:
                {
                    VisibilityHolder holder = (VisibilityHolder) this.first;
                    zah callback = (zah) this.second;
                    // The holder is hidden before the callback runs, so the callback already sees
                    // it hidden.
                    holder.setShown(false);
                    callback.invoke();
                    return jvx.a;
                }
        }
    }
}
