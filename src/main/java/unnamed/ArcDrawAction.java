/*
 * Draws a two-layer ring: a full 360-degree arc in startColor, then an arc starting at 270 degrees
 * in endColor whose sweep is sweepRatio times 360, both with the same stroke options.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArcDrawAction implements Function1 {
    public final float sweepRatio;
    public final long startColor;
    public final StrokeOptions brush;
    public final long endColor;

    public ArcDrawAction(float sweepRatio, long startColor, StrokeOptions brush, long endColor) {
        this.sweepRatio = sweepRatio;
        this.startColor = startColor;
        this.brush = brush;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object object) {
        final DrawScopeDefaults drawScopeDefaults = (DrawScopeDefaults) object;
        float n = 360.0f;
        // For example, a sweepRatio of 0.25 gives a 90-degree arc from 270 to 360; it is drawn
        // second, so it is painted over the full arc.
        final float sweep = n * this.sweepRatio;
        LinearProgress.drawArc(drawScopeDefaults, 0.0f, n, this.startColor, this.brush);
        LinearProgress.drawArc(drawScopeDefaults, 270.0f, sweep, this.endColor, this.brush);
        return Unit.INSTANCE;
    }
}
