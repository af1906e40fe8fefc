package unnamed;

public final class ColumnContentComposable implements rbh {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y3k scope = (y3k) obj;
        pzc composer = (pzc) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        if ((intValue & 6) == 0) {
            intValue |= composer.y(scope) ? 4 : 2;
        }
        if (composer.m(intValue & 1, (intValue & 19) != 18)) {
            zxl modifier = androidx.compose.foundation.layout.b.g(v3p.j(zxl.a.a, 0.0f, 0.0f, 0.0f, 36.0f, 7), 1.0f);
            float radius = AppDimens.shapes.cornerRadius;
            // Bottom corners rounded, padded box drawn with the surface colour
            ws3.a(y3k.b(scope,
                    v3p.j(v3p.j(v3p.h(b03.b(zcm.c(modifier, itr.d(0.0f, 0.0f, radius, radius, 3)), hcc.a(2131099795, composer), lqq.a),
                    20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 20.0f, 7), 0.0f, 8.0f, 0.0f, 0.0f, 13), null, 7), composer, 0);
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
