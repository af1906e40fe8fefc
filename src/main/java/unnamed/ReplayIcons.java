/*
 * Builds the filled replay icon as a 24 by 24 image vector on the first call and caches it in
 * _replay, so later calls return the same instance. The icon is a single black-filled path.
 */
package unnamed;

public final class ReplayIcons {
    public static Session _replay;

    public static final Session getReplayIcon() {
        Session session = _replay;
        if (session != null) {
            return session;
        }
        float f = 24.0f;
        Session.ImageVectorBuilder imageVectorBuilder = new Session.ImageVectorBuilder("Filled.Replay", f, f, f, f, 0L, 0, false, 96);
        int fillType = ViewDefaults.fillType;
        ColorValue color = new ColorValue(CalendarColor.BLACK);
        PathBuilder pathBuilder = new PathBuilder();
        // The arrowhead runs from (12,5) up to (12,1), then to (7,6), then relatively to (12,11),
        // and back up to (12,7), where the arc starts.
        pathBuilder.moveTo(12.0f, 5.0f);
        pathBuilder.verticalLineTo(1.0f);
        pathBuilder.lineTo(7.0f, 6.0f);
        pathBuilder.lineToRelative(5.0f, 5.0f);
        pathBuilder.verticalLineTo(7.0f);
        // The inner arc passes through (18,13), (12,19) and (6,13), and a horizontal line reaches
        // x=4. The outer arc then returns through (12,21) and (20,13) to (12,5) before closing.
        pathBuilder.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
        pathBuilder.reflectiveCurveToRelative(-2.69f, 6.0f, -6.0f, 6.0f);
        pathBuilder.reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f);
        pathBuilder.horizontalLineTo(4.0f);
        pathBuilder.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
        pathBuilder.reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f);
        pathBuilder.reflectiveCurveToRelative(-3.58f, -8.0f, -8.0f, -8.0f);
        pathBuilder.close();
        Session.ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, color);
        Session pathData = imageVectorBuilder.build();
        _replay = pathData;
        return pathData;
    }
}
