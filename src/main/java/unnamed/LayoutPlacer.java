package unnamed;

public final class LayoutPlacer implements bbh {
    public final gno layoutState;
    public final qgp placeable;

    public LayoutPlacer(gno layoutState, qgp placeable) {
        this.layoutState = layoutState;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object scope) {
        qgp.a placementScope = (qgp.a) scope;
        gno layoutState = this.layoutState;
        long offset = layoutState.o.invoke(placementScope).a;
        boolean placeDirect = layoutState.p;
        qgp placeable = this.placeable;
        if (placeDirect) {
            qgp.a.k(placementScope, placeable, (int) (offset >> 32), (int) (offset & 4294967295L));
        } else {
            qgp.a.o(placementScope, placeable, (int) (offset >> 32), (int) (offset & 4294967295L), null, 12);
        }
        return jvx.a;
    }
}
