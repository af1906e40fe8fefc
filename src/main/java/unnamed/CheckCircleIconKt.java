/*
 * Builds a filled check-in-circle vector icon on the first request and reuses the cached result
 * afterwards.
 */
package unnamed;

public final class CheckCircleIconKt {
    public static Session cachedIcon;

    /**
     * Returns the cached icon if one exists; otherwise it builds the 24 by 24 image, stores it in
     * cachedIcon and returns it.
     */
    public static final Session getCheckCircleIcon() {
        Session session = CheckCircleIconKt.cachedIcon;
        if (session != null) {
            return session;
        }
        Session.ImageVectorBuilder imageVectorBuilder = new Session.ImageVectorBuilder("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = ViewDefaults.DEFAULT_FILL_TYPE;
        SolidFill fill = new SolidFill(CalendarColor.DEFAULT);
        // The outer path starts at the top of a circle centred on (12, 12) with radius 10, and its
        // curves run all the way round back to that point.
        VectorPathBuilder path = PathBuilders.startAt(12.0f, 2.0f);
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        path.close();
        // The check mark is one closed outline: (10, 17) to (5, 12) to (6.41, 10.59) to (10,
        // 14.17) to (17.59, 6.58) to (19, 8) and back to (10, 17).
        path.moveTo(10.0f, 17.0f);
        path.lineToRelative(-5.0f, -5.0f);
        path.lineToRelative(1.41f, -1.41f);
        path.lineTo(10.0f, 14.17f);
        path.lineToRelative(7.59f, -7.59f);
        path.lineTo(19.0f, 8.0f);
        path.lineToRelative(-9.0f, 9.0f);
        path.close();
        Session.ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, fill);
        Session iconVector = imageVectorBuilder.build();
        CheckCircleIconKt.cachedIcon = iconVector;
        return iconVector;
    }
}
