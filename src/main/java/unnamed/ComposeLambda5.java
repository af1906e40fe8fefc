package unnamed;

public final class ComposeLambda5 implements pbh {
    public final jic block;

    public ComposeLambda5(jic block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        pzc composer2 = (pzc) composer;
        int changedFlags = ((Integer) changed).intValue();
        if (composer2.m(changedFlags & 1, (changedFlags & 3) != 2)) {
            this.block.invoke(composer2, 0);
        } else {
            composer2.f();
        }
        return jvx.a;
    }
}
