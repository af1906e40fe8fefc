package unnamed;

import java.util.ArrayList;

public final class ArrowDownIcons {
    public static yyi cachedIcon;

    /**
     * Built on the first call and stored in cachedIcon, so later calls return the same instance.
     * The path points use the 24 by 24 viewport given to the builder.
     */
    public static final yyi keyboardArrowDown() {
        yyi cached = ArrowDownIcons.cachedIcon;
        if (cached != null) {
            return cached;
        }

        yyi.a builder = new yyi.a(
            "Filled.KeyboardArrowDown",
            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        );

        int viewDefault = u5y.a;
        j5v solidColor = new j5v(obc.b);
        ArrayList pathData = new ArrayList(32);

        pathData.add(new fbp.f(7.41f, 8.59f));
        pathData.add(new fbp.e(12.0f, 13.17f));
        pathData.add(new fbp.m(4.59f, -4.58f));
        pathData.add(new fbp.e(18.0f, 10.0f));
        pathData.add(new fbp.m(-6.0f, 6.0f));
        pathData.add(new fbp.m(-6.0f, -6.0f));
        pathData.add(new fbp.m(1.41f, -1.41f));
        pathData.add(((fbp.b) null).c);

        ((yyi.a) null).a(builder, pathData, solidColor);

        ArrowDownIcons.cachedIcon = builder.b();
        return ArrowDownIcons.cachedIcon;
    }
}
