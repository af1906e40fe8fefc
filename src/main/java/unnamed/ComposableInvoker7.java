package unnamed;

public final class ComposableInvoker7 implements pbh {
    public final zah $setTag$outlined;
    public final Object $value;
    public final int $changed$outlined;

    public ComposableInvoker7(int i, Object obj, zah action) {
        this.$setTag$outlined = action;
        this.$value = obj;
        this.$changed$outlined = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int changed = pmq.b(this.$changed$outlined | 1);
        ContentBlocks.show(this.$setTag$outlined, this.$value, composer, changed);
        return jvx.a;
    }
}
