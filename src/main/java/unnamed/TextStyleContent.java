package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class TextStyleContent implements rbh {
    public final int textRes;
    public final long color;
    public final int iconRes;

    public TextStyleContent(int textRes, int iconRes, long color) {
        this.textRes = textRes;
        this.color = color;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        fur rowScope = (fur) obj;
        pzc composer = (pzc) obj2;
        int intValue = (Integer) obj3;
        rowScope.getClass();
        // composer.m gets bit 0 of intValue and whether intValue & 17 differs from 16. When it
        // returns false, only f() runs and nothing is emitted.
        if (composer.m(intValue & 1, (intValue & 17) != 16)) {
            zxl.a companion = zxl.a.a;
            zxl rowModifier = androidx.compose.foundation.layout.b.r(companion, 220.0F);
            dur rowPolicy = bur.a(p51.a, mc0.a.k, composer, 48);
            int hashCode = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl materialized = ozc.c(composer, rowModifier);
            hzc.g0.getClass();
            LayoutNode$a layoutNodeConstructor = hzc.a.b_3;
            // A null composer.C() ends in ayc.b() and a thrown null. The ixx calls must keep this
            // order between v() and u().
            if (composer.C() != null) {
                composer.v();
                if (composer.A()) {
                    composer.I(layoutNodeConstructor);
                } else {
                    composer.c();
                }
                ixx.b(composer, hzc.a.f_3, rowPolicy);
                ixx.b(composer, hzc.a.e_3, localMap);
                ixx.b(composer, hzc.a.g, (Integer) hashCode);
                ixx.a(composer, hzc.a.h);
                ixx.b(composer, hzc.a.d_3, materialized);
                String text = aiv.g(this.textRes, composer);
                // The text and the icon both use this one color.
                long j = this.color;
                olw.b(text, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                // v0k(1.0F, true) is placed between the text and the icon.
                o6v.a(composer, new v0k(1.0F, true));
                zxl iconModifier = androidx.compose.foundation.layout.b.n(companion, 20.0F);
                eki.b(t6p.a(this.iconRes, composer, 0), null, iconModifier, j, composer, 440, 0);
                composer.u();
            } else {
                ayc.b();
                throw null;
            }
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
