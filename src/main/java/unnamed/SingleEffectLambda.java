package unnamed;

public final class SingleEffectLambda implements pbh {
    public final String title;
    public final InAppBillingProduct product;

    /**
     * The int argument is not stored.
     */
    public SingleEffectLambda(String title, InAppBillingProduct product, int i) {
        this.title = title;
        this.product = product;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        int iB = pmq.b(1);
        PlanComparisonKt.PlanComparisonTable(this.title, this.product, composer, iB);
        return jvx.a;
    }
}
