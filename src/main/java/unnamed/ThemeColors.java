/*
 * Reads theme-derived values from a Context once, at construction: a boolean attribute that
 * defaults to false, three colors and the display density. Each color is resolved the same way and
 * falls back to 0 when its attribute is absent.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeColors {
    public static final int RADIUS;
    public final float density;
    public final boolean enabled;
    public final int backgroundColor;
    public final int accentColor;
    public final int baseColor;

    static {
        // Math.round(5.1000000000000005) rounds to 5.
        RADIUS = (int)Math.round(5.1000000000000005);
    }

    public ThemeColors(final Context context) {
        this.enabled = ThemeAttrs.resolveBoolean(context, 2130969101, false);
        final TypedValue backgroundValue = ThemeAttrs.resolve(context, 2130969100);
        Integer backgroundColor = null;
        if (backgroundValue != null) {
            final int resourceId = backgroundValue.resourceId;
            // An attribute that points at a color resource is resolved through getColor; otherwise
            // data already holds the literal color value.
            backgroundColor = resourceId != 0 ? context.getColor(resourceId) : backgroundValue.data;
        }
        // A missing attribute leaves the color at 0, which as ARGB is fully transparent.
        this.backgroundColor = backgroundColor != null ? backgroundColor.intValue() : 0;
        final TypedValue accentValue = ThemeAttrs.resolve(context, 2130969099);
        Integer accentColor = null;
        if (accentValue != null) {
            final int resourceId = accentValue.resourceId;
            accentColor = resourceId != 0 ? context.getColor(resourceId) : accentValue.data;
        }
        this.accentColor = accentColor != null ? accentColor.intValue() : 0;
        final TypedValue baseValue = ThemeAttrs.resolve(context, 2130968901);
        Integer baseColor = null;
        if (baseValue != null) {
            final int resourceId = baseValue.resourceId;
            baseColor = resourceId != 0 ? context.getColor(resourceId) : baseValue.data;
        }
        this.baseColor = baseColor != null ? baseColor.intValue() : 0;
        // Density is the dp-to-pixel scale; for example, it is 2.0 where 1 dp spans 2 px.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
