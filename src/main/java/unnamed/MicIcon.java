/*
 * Builds a filled microphone ImageVector once, stores it in a static field and returns that same
 * instance on later calls.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class MicIcon {
    public static ImageVector cachedMicIcon;

    public static final ImageVector getMic() {
        // Returns the cached icon when one is present; otherwise the icon is built below and
        // stored before it is returned.
        ImageVector imageVector = cachedMicIcon;
        if (imageVector != null)
            return imageVector;
        // The default size and the viewport are both 24, so path coordinates map one to one onto
        // the icon's size.
        ImageVector.Builder builder = new ImageVector.Builder("Filled.Mic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int i = VectorKt.defaultFillType;
        SolidColor solidColor = new SolidColor(CalendarColor.defaultColor);
        // The first subpath traces a rounded capsule from x 9 to 15 and y 2 to 14, and ends back
        // at its start before it is closed.
        PathBuilder pathBuilder = PathFactory.startAt(12.0F, 14.0F);
        pathBuilder.curveToRelative(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
        pathBuilder.lineTo(15.0F, 5.0F);
        pathBuilder.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
        pathBuilder.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
        pathBuilder.verticalLineToRelative(6.0F);
        pathBuilder.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
        pathBuilder.close();
        // The second subpath draws the arc under the capsule and a stem down to y 21 that runs
        // from x 11 to 13.
        pathBuilder.moveTo(17.3F, 11.0F);
        pathBuilder.curveToRelative(0.0F, 3.0F, -2.54F, 5.1F, -5.3F, 5.1F);
        pathBuilder.reflectiveCurveTo(6.7F, 14.0F, 6.7F, 11.0F);
        pathBuilder.lineTo(5.0F, 11.0F);
        pathBuilder.curveToRelative(0.0F, 3.41F, 2.72F, 6.23F, 6.0F, 6.72F);
        pathBuilder.lineTo(11.0F, 21.0F);
        pathBuilder.horizontalLineToRelative(2.0F);
        pathBuilder.verticalLineToRelative(-3.28F);
        pathBuilder.curveToRelative(3.28F, -0.48F, 6.0F, -3.3F, 6.0F, -6.72F);
        pathBuilder.horizontalLineToRelative(-1.7F);
        pathBuilder.close();
        // Static helper reached through a typed null reference; the receiver is never dereferenced.
        ((ImageVector.Builder) null).a(builder, pathBuilder.nodes, solidColor);
        return cachedMicIcon = builder.build();
    }
}
