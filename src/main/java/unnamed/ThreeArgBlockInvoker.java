package unnamed;

// Rebuilds the remembered BlockScope from the block on each composition and renders it.
public final class ThreeArgBlockInvoker implements rbh {
    /**
     * The scope is created and stored only once; later compositions get the same instance back.
     */
    public final bbh block;
    public final tbd writer;

    public ThreeArgBlockInvoker(bbh block, tbd writer) {
        this.block = block;
        this.writer = writer;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        udc lazyItemScope = (udc) arg1;
        pzc composer = (pzc) arg2;
        int changed = (Integer) arg3;
        if (!composer.m(changed & 1, (changed & 17) != 16)) {
            composer.f();
            return jvx.a;
        }
        Object rememberedValue = composer.p();
        if (rememberedValue == pzc.a.a) {
            rememberedValue = new BlockScope();
            composer.G(rememberedValue);
        }
        BlockScope askBlockScope = (BlockScope) rememberedValue;
        // The scope is reused, so it still holds the previous composition's blocks until cleared
        // here.
        askBlockScope.blocks.clear();
        this.block.invoke(askBlockScope);
        askBlockScope.Content(this.writer, composer, 0);
        return jvx.a;
    }
}
