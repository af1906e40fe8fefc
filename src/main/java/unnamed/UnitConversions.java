/*
 * Shared drawing constants and a conversion from points to EMU.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public final class UnitConversions {
    public static final float defaultBorderWidth = 3.0F;
    public static final ShapeKeyTokens defaultCornerSize = ShapeKeyTokens.CornerExtraSmall;

    // One point is 12700 EMU.
    public static int pointsToEmu(double points) {
        float f = 12700.0f;
        // Math.rint rounds halves to even before the int cast. For example, 1.5 points becomes
        // 19050.0 and then 19050.
        return (int) Math.rint(points * (double) f);
    }
}
