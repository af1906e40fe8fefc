package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

/**
 * Composable column with a title and a hint text. The hint depends on whether secondaryAction is
 * present.
 */
public final class EmptyStateContent3
    implements rbh {

    public final pbh secondaryAction;

    @Override
    public final Object invoke(Object obj,
                               Object obj1,
                               Object obj2) {

        y3k scope = (y3k) obj;
        pzc composer = (pzc) obj1;
        int changed = (Integer) obj2;
        // When bits 1 and 2 say nothing about scope, they are set from y(scope): 4 if it reports a
        // change, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= composer.y(scope)
                                                 ?
                                         4 : 2;
        }
        // Skipping is allowed only when the masked value is 18: bit 0 clear, bits 1 and 4 set.
        // Example: changed 18 may skip, while 20 masks to 16 and does not.
        if (composer.m(changed & 1,
                   (changed & 0x13) != 18)) {
            zxl padded = v3p.h(
                    scope.a(), 36.0F, 0.0F, 2);
            sdc columnPolicy = qdc.a(p51.e,
                                               mc0.a.m,
                                               composer, 6);
            int hash = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl columnModifier = ozc.c(
                    composer, padded);
            LayoutNode$a constructor = hzc.a.b_3;
            // Same non-null C() requirement as every node emitted here.
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(constructor);
            } else {
                composer.c();
            }
            ixx.b(composer, hzc.a.f_3, columnPolicy);
            ixx.b(composer, hzc.a.e_3, localMap);
            Integer boxedHash = hash;
            ixx.b(composer, hzc.a.g, boxedHash);
            ixx.a(composer, hzc.a.h);
            ixx.b(composer, hzc.a.d_3, columnModifier);
            String title = aiv.g(2132017790, composer);
            long titleSize = vow.d(18);

            olw.b(title, null,
                                        hcc.a(2131099922, composer),
                                        titleSize, null,
                                        l4h.g,
                    null, 0L, null, null,
                                        0L,
                    0, false, 0,
                                        0, null, null, composer, 199680, 0,
                    131026);
            DurationSettings typography = AppDimensHolder.typography;
            o6v.a(composer, androidx.compose.foundation.layout.b.i(zxl.a.a, 12.0F));
            // Only the presence of secondaryAction matters; this body never invokes it.
            String hint = this.secondaryAction != null ? w9q.b(composer, 1446705769, 2132017788, composer) : w9q.b(composer, 1446844680, 2132017789, composer);
            long hintSize = vow.d(15);
            olw.b(hint, null,
                                        hcc.a(2131099923, composer),
                                        hintSize, null, null, null,
                                        0L, null, null, 0L, 0,
                                        false, 0, 0,
                    null, null, composer, 3072, 0, 131058);
            // Closes the column opened before the title.
            composer.u();
        } else {
            composer.f();
        }
        return jvx.a;
    }

    public EmptyStateContent3(pbh secondaryAction) {
        this.secondaryAction = secondaryAction;
    }
}
