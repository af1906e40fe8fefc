package unnamed;

public final class ColumnContent implements rbh {
    public final zah activity;
    public final zah content;
    public final f4m state;

    public ColumnContent(zah t2aVar, zah t2aVar2, f4m mutableState) {
        this.activity = t2aVar;
        this.content = t2aVar2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        udc scope = (udc) obj;
        pzc composer = (pzc) obj2;
        int i = (Integer) obj3;
        scope.getClass();
        if (composer.m(i & 1, (i & 17) != 16)) {
            zah t2aVar = this.activity;
            boolean changed = composer.y(t2aVar);
            Object p = composer.p();
            f4m mutableState = this.state;
            Object empty = pzc.a.a;
            if (changed || p == empty) {
                p = new StateCallbackAction(1, mutableState, t2aVar);
                composer.G(p);
            }
            il0.b((zah) p, null, false, null, kic.c(-1851365097, false, new PrimaryButtonContent(), composer), composer, 196608, 30);
            zah t2aVar2 = this.content;
            boolean changed2 = composer.y(t2aVar2);
            Object p2 = composer.p();
            if (changed2 || p2 == empty) {
                p2 = new SecondaryClickAction(t2aVar2, mutableState);
                composer.G(p2);
            }
            il0.b((zah) p2, null, false, null, kic.c(1099227392, false, new SecondaryButtonContent(), composer), composer, 196608, 30);
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
