package unnamed;

public final class EmptyStateContent implements pbh {
    public final zah onClick;
    
    public EmptyStateContent(zah onClick) {
        this.onClick = onClick;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        pzc c = (pzc) obj;
        int changed = (Integer) obj2;
        // When c.m returns false, c.f() runs instead and nothing is emitted.
        if (c.m(changed & 1, (changed & 3) != 2)) {
            // Tapping the area clipped to itr.a runs onClick. Padding is 8 dp.
            zxl modifier = v3p.f(androidx.compose.foundation.b.b(zcm.c(zxl.a.a, itr.a), false, null, null, onClick, 15), 8.0f);
            s6p painter = t6p.a(2131231140, c, 0);
            long tint = hcc.a(2131100945, c);
            eki.b(painter, aiv.g(2132018418, c), modifier, tint, c, 8, 0);
        } else {
            c.f();
        }
        return jvx.a;
    }
}
