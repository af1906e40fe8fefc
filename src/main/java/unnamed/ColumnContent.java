package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class ColumnContent implements rbh {
    public ColumnContent() {
    }

    /**
     * Emits a column node with its measure policy, locals, key hash and modifier, then a 120-unit
     * spacer inside it.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        pzc compose = (pzc) composer;
        int i = (Integer) flags;
        // The body runs only when the change flags call for it; otherwise the group is skipped.
        if (compose.m(i & 1, (i & 17) != 16)) {
            sdc measurePolicy = qdc.a(p51.c, mc0.a.m, compose, 0);
            int keyHash = Long.hashCode(compose.s());
            pep locals = compose.t();
            zxl.a mcomp = zxl.a.a;
            zxl modifier = ozc.c(compose, mcomp);
            LayoutNode$a constructor = hzc.a.b_3;
            // If this check fails, composition stops with an exception.
            if (compose.C() == null) {
                ayc.b();
                throw null;
            }
            compose.v();
            if (compose.A()) {
                compose.I(constructor);
            } else {
                compose.c();
            }
            ixx.b(compose, hzc.a.f_3, measurePolicy);
            ixx.b(compose, hzc.a.e_3, locals);
            Integer boxedKeyHash = keyHash;
            ixx.b(compose, hzc.a.g, boxedKeyHash);
            ixx.a(compose, hzc.a.h);
            ixx.b(compose, hzc.a.d_3, modifier);
            ColumnSpacer.emit(mcomp, 120.0F, compose, mcomp, compose);
        } else compose.f();

        return jvx.a;
    }
}
