/*
 * Builds a 24 by 24 close icon from one filled path the first time it is asked for. It keeps the
 * result in a static field, so later calls return the same Session without rebuilding it.
 */
package unnamed;

public final class CloseIcons {
    public static Session cachedIcon;

    public static final Session closeIcon() {
        Session session = cachedIcon;
        if (session != null) {
            return session;
        }
        Session.Builder builder = new Session.Builder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = ViewDefaults.fillType;
        ColorValue colorValue = new ColorValue(CalendarColor.defaultColor);
        PathBuilder pathBuilder = new PathBuilder();
        // The twelve points trace the outline of an X around the centre (12, 12), with inner
        // corners at (12, 10.59), (10.59, 12), (12, 13.41) and (13.41, 12); close joins the last
        // point back to the first.
        pathBuilder.moveTo(19.0f, 6.41f);
        pathBuilder.lineTo(17.59f, 5.0f);
        pathBuilder.lineTo(12.0f, 10.59f);
        pathBuilder.lineTo(6.41f, 5.0f);
        pathBuilder.lineTo(5.0f, 6.41f);
        pathBuilder.lineTo(10.59f, 12.0f);
        pathBuilder.lineTo(5.0f, 17.59f);
        pathBuilder.lineTo(6.41f, 19.0f);
        pathBuilder.lineTo(12.0f, 13.41f);
        pathBuilder.lineTo(17.59f, 19.0f);
        pathBuilder.lineTo(19.0f, 17.59f);
        pathBuilder.lineTo(13.41f, 12.0f);
        pathBuilder.close();
        Session.Builder.addPath(builder, pathBuilder.nodes, colorValue);
        Session icon = builder.build();
        // Stored before returning, so the next call takes the early return above.
        cachedIcon = icon;
        return icon;
    }
}
