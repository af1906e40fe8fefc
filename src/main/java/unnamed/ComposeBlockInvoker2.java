package unnamed;

public final class ComposeBlockInvoker2 implements pbh {
    public final zah block;

    public ComposeBlockInvoker2(int i, zah block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        pzc composer2 = (pzc) composer;
        ((Integer) changed).getClass();
        ChatRootHostKt.BackIconButton(this.block, composer2, pmq.b(1));
        return jvx.a;
    }
}
