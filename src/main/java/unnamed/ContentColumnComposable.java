package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class ContentColumnComposable implements rbh {
    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        final y3k scope = (y3k)o;
        final pzc composer = (pzc)o1;
        final int flags = (Integer)o2;
        scope.getClass();
        if (composer.m(flags & 0x1, (flags & 0x11) != 0x10)) {
            final zxl.a modifierCompanion = zxl.a.a;
            final zxl paddedModifier = v3p.h(androidx.compose.foundation.layout.b.g(modifierCompanion, 1.0f), 0.0f, 48.0f, 1);
            final whl measurePolicy = ws3.d(mc0.a.e, false);
            final int hashCode = Long.hashCode(composer.s());
            final pep localMap = composer.t();
            final zxl modifier = ozc.c(composer, paddedModifier);
            hzc.g0.getClass();
            final LayoutNode$a layoutNodeConstructor = hzc.a.b_3;
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            // emits a box node holding a 24dp progress indicator
            composer.v();
            if (composer.A()) {
                composer.I(layoutNodeConstructor);
            }
            else {
                composer.c();
            }
            ixx.b(composer, hzc.a.f_3, measurePolicy);
            ixx.b(composer, hzc.a.e_3, localMap);
            final Integer compositeKeyHash = hashCode;
            ixx.b(composer, hzc.a.g, compositeKeyHash);
            ixx.a(composer, hzc.a.h);
            ixx.b(composer, hzc.a.d_3, modifier);
            oyp.b(2.0f, 0, 390, 26, 0L, 0L, composer, androidx.compose.foundation.layout.b.n(modifierCompanion, 24.0f));
            composer.u();
        }
        else {
            composer.f();
        }
        return jvx.a;
    }
}
