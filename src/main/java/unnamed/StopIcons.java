package unnamed;

import java.util.ArrayList;

public final class StopIcons {
    public static yyi cachedStopIcon;

    public static final yyi getStopIcon() {
        yyi imageVector = cachedStopIcon;
        if (imageVector != null) {
            return imageVector;
        }

        yyi.a builder = new yyi.a("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);

        int i = u5y.a;
        j5v solidColor = new j5v(obc.b);
        ArrayList list = new ArrayList<>(32);

        list.add(new fbp.f(6.0f, 6.0f));
        list.add(new fbp.l(12.0f));
        list.add(new fbp.r(12.0f));
        list.add(new fbp.d(6.0f));
        // static members reached through typed null receivers
        list.add(((fbp.b) null).c);

        ((yyi.a) null).a(builder, list, solidColor);

        yyi result = builder.b();
        cachedStopIcon = result;
        return result;
    }
}
