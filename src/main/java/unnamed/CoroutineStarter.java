package unnamed;

public final class CoroutineStarter implements zah {
    public final pgd scope;
    public final bbh block;

    public CoroutineStarter(pgd scope, bbh block) {
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke() {


        // A new task wraps block on each call, so every invoke starts a separate run in scope.
        TextContextMenuItemSuspend task = new TextContextMenuItemSuspend(this.block, null);
        ow3.c(this.scope, null, tgd.UNDISPATCHED, task, 1);
        return jvx.a;
    }
}
