package unnamed;

public final class TargetApplier implements bbh {
    public final qgp target;

    public TargetApplier(qgp target) {
        this.target = target;
    }

    /**
     * Calls qgp.a.h on the argument with target and zero for both ints.
     */
    @Override
    public final Object invoke(Object obj) {
        qgp.a.h((qgp.a) obj, target, 0, 0);
        return jvx.a;
    }
}
