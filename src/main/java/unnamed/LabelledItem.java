package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class LabelledItem implements pbh {
    public final String $label;
    public final zah $onClick;

    public LabelledItem(String label, zah onClick) {
        this.$label = label;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        pzc $composer = (pzc) o;
        int $changed = (Integer) o1;
        if ($composer.m($changed & 1, ($changed & 3) != 2)) {
            se3 alignment = mc0.a.c;
            dt3 boxScope = dt3.a_4;
            zxl.a modifier = zxl.a.a;
            zxl badgeModifier = b03.b(zcm.c(androidx.compose.foundation.layout.b.n(v3p.j(boxScope.b(modifier, alignment), 0.0F, 6.0F, 6.0F, 0.0F,
                    9), 24.0F), itr.a), obc.c(hcc.a(2131099920, $composer), 0.07F), lqq.a);
            String label = this.$label;
            boolean labelChanged = $composer.y(label);
            Object semantics = $composer.p();
            if (labelChanged || semantics == pzc.a.a) {
                semantics = new LabelSemanticsLambda(label);
                $composer.G(semantics);
            }
            zxl clickableModifier = androidx.compose.foundation.b.b(h2t.a(badgeModifier, false, (bbh) semantics), false, null, null, this.$onClick, 15);
            whl boxPolicy = ws3.d(mc0.a.e, false);
            int hash = Long.hashCode($composer.s());
            pep locals = $composer.t();
            zxl materialized = ozc.c($composer, clickableModifier);
            LayoutNode$a constructor = hzc.a.b_3;
            if ($composer.C() == null) {
                ayc.b();
                throw null;
            }
            $composer.v();
            if ($composer.A()) {
                $composer.I(constructor);
            } else {
                $composer.c();
            }
            ixx.b($composer, hzc.a.f_3, boxPolicy);
            ixx.b($composer, hzc.a.e_3, locals);
            Integer hashValue = hash;
            ixx.b($composer, hzc.a.g, hashValue);
            ixx.a($composer, hzc.a.h);
            ixx.b($composer, hzc.a.d_3, materialized);
            s6p icon = t6p.a(2131231483, $composer, 0);
            long tint = hcc.a(2131099920, $composer);
            eki.b(icon, null, androidx.compose.foundation.layout.b.n(modifier, 16.0F), tint, $composer, 440, 0);
            $composer.u();
        } else {
            $composer.f();
        }
        return jvx.a;
    }
}
