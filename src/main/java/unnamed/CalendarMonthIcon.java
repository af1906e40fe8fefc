/*
 * Builds the outlined calendar-month vector icon on the first request and keeps it in a static
 * field, so later calls return the same instance. The icon is one filled path on a 24 by 24 grid:
 * an outline with two binding tabs, a page and a header band cut out of it, and six 2 by 2 day
 * squares filled back in.
 */
package unnamed;

public final class CalendarMonthIcon {
    /**
     * Null until the first call. Nothing synchronizes it, so concurrent first calls may each build
     * an icon, and the last assignment is kept.
     */
    public static VectorIcon _calendarMonth;

    public static final VectorIcon getCalendarMonthIcon() {
        VectorIcon imageVector = _calendarMonth;
        if (imageVector != null) {
            return imageVector;
        }
        // The four 24s give a 24 by 24 size and viewport, which matches the coordinates used
        // below.
        VectorIcon.Builder builder = new VectorIcon.Builder("Outlined.CalendarMonth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = ViewDefaults.defaultValue;
        ColorValue colorValue = new ColorValue(CalendarColor.defaultColor);
        PathNodeBuilder path = new PathNodeBuilder();
        // Outer shape, starting at (19,4): it rises to y 2 for tabs at x 16 to 18 and x 6 to 8,
        // then rounds down to (3,20), across to (19,22) and up to (21,6), enclosing x 3 to 21 and
        // y 4 to 22.
        path.moveTo(19.0f, 4.0f);
        path.horizontalLineToRelative(-1.0f);
        path.verticalLineTo(2.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineTo(8.0f);
        path.verticalLineTo(2.0f);
        path.horizontalLineTo(6.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineTo(5.0f);
        path.curveTo(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f);
        path.lineTo(3.0f, 20.0f);
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(14.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.verticalLineTo(6.0f);
        path.curveTo(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f);
        path.close();
        // The page from (5,10) to (19,20) is traced in the opposite turning direction to the
        // outline, which leaves it empty under either standard fill rule.
        path.moveTo(19.0f, 20.0f);
        path.horizontalLineTo(5.0f);
        path.verticalLineTo(10.0f);
        path.horizontalLineToRelative(14.0f);
        path.verticalLineTo(20.0f);
        path.close();
        // The header band from (5,6) to (19,8) is another hole. Only a filled bar at y 8 to 10
        // separates it from the page.
        path.moveTo(19.0f, 8.0f);
        path.horizontalLineTo(5.0f);
        path.verticalLineTo(6.0f);
        path.horizontalLineToRelative(14.0f);
        path.verticalLineTo(8.0f);
        path.close();
        // First day square, (7,12) to (9,14). The five that follow repeat it at x 11 and x 15, and
        // again at y 16, and sit inside the page hole, so they are filled again.
        path.moveTo(9.0f, 14.0f);
        path.horizontalLineTo(7.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(14.0f);
        path.close();
        path.moveTo(13.0f, 14.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(14.0f);
        path.close();
        path.moveTo(17.0f, 14.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(14.0f);
        path.close();
        path.moveTo(9.0f, 18.0f);
        path.horizontalLineTo(7.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(18.0f);
        path.close();
        path.moveTo(13.0f, 18.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(18.0f);
        path.close();
        path.moveTo(17.0f, 18.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(18.0f);
        path.close();
        // Every subpath is added as a single path with one color, so the holes and the squares
        // depend on sharing that path.
        VectorIcon.Builder.addFilledPath(builder, path.nodes, colorValue);
        VectorIcon build = builder.build();
        // Cached here, so the builder above runs only while the field is still null.
        _calendarMonth = build;
        return build;
    }
}
