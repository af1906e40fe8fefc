/*
 * Lazily builds and caches a 24 by 24 vector icon. The first call to the getter assembles one
 * filled path with the Session builder and stores the built Session in the static field. Later
 * calls return that cached value.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrowBackIosNewIcon {
    /**
     * Cache for the built icon. It stays null until the first getter call, and because it is
     * public and non-final, outside code can replace or clear it.
     */
    public static Session ArrowBackIosNew;

    public static final Session getArrowBackIosNew() {
        Session session = ArrowBackIosNew;
        if (session != null) {
            return session;
        }
        Session.SessionBuilder icon = new Session.SessionBuilder("Filled.ArrowBackIosNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultValue = FlexLinesBackground.DEFAULT;
        ColorValue fakeDomain = new ColorValue(ColorPalette.DEFAULT);
        int capantity = 32;
        ArrayList fakePathDSL = new ArrayList<>(capantity);
        // Traced from (17.77, 3.77), the relative steps reach (16, 2), (6, 12), (16, 22), (17.77,
        // 20.23) and (9.54, 12), then close back to the start.
        fakePathDSL.add(new PathNode.MoveTo(17.77f, 3.77f));
        fakePathDSL.add(new PathNode.RelativeLineTo(-1.77f, -1.77f));
        fakePathDSL.add(new PathNode.RelativeLineTo(-10.0f, 10.0f));
        fakePathDSL.add(new PathNode.RelativeLineTo(10.0f, 10.0f));
        fakePathDSL.add(new PathNode.RelativeLineTo(1.77f, -1.77f));
        fakePathDSL.add(new PathNode.RelativeLineTo(-8.23f, -8.23f));
        fakePathDSL.add(((PathNode.Close) null).INSTANCE);
        ((Session.SessionBuilder) null).addPath(icon, fakePathDSL, fakeDomain);
        // The value is stored before it is returned, so later calls take the early return at the
        // null check.
        ArrowBackIosNew = icon.build();
        return ArrowBackIosNew;
    }
}
