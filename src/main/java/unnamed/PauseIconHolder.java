/*
 * Lazily builds and caches a vector icon named Filled.Pause, made of two closed paths added with
 * one colour. The first call builds the Session, and later calls return the cached one.
 */
package unnamed;

public final class PauseIconHolder {
    public static Session cachedIcon;

    public static final Session getPauseIcon() {
        Session cachedIcon;
        if ((cachedIcon = PauseIconHolder.cachedIcon) != null) {
            return cachedIcon;
        }
        final Session.ImageVectorBuilder imageVectorBuilder = new Session.ImageVectorBuilder("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        final int defaults = ViewDefaults.DEFAULT;
        final ColorValue colorValue = new ColorValue(CalendarColor.DEFAULT);
        // Both paths go into this one builder, each closed by close(); the second starts with an
        // absolute move to (14, 5).
        final PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(6.0f, 19.0f);
        pathBuilder.horizontalLineToRelative(4.0f);
        pathBuilder.lineToRelative(10.0f, 5.0f);
        pathBuilder.lineToRelative(6.0f, 5.0f);
        pathBuilder.horizontalLineTo(14.0f);
        pathBuilder.close();
        pathBuilder.moveTo(14.0f, 5.0f);
        pathBuilder.horizontalLineTo(14.0f);
        pathBuilder.horizontalLineToRelative(4.0f);
        pathBuilder.lineToRelative(18.0f, 5.0f);
        pathBuilder.horizontalLineToRelative(-4.0f);
        pathBuilder.close();
        // The combined path nodes are added together with colorValue, which is built from
        // CalendarColor.DEFAULT.
        Session.ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, colorValue);
        // Storing the result before returning it is what lets later calls skip the build.
        return PauseIconHolder.cachedIcon = imageVectorBuilder.build();
    }
}
