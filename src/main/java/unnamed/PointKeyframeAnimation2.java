/*
 * Keyframe animation over points that computes each frame into one PointF owned by the instance.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeAnimation2 extends KeyframeAnimation<PointF> {
    /**
     * Overwritten and returned by every interpolation, so a caller that keeps a result across
     * frames must copy it.
     */
    public final PointF reusablePoint;

    public PointKeyframeAnimation2(final List keyframes) {
        super(keyframes);
        this.reusablePoint = new PointF();
    }

    @Override
    public final PointF getValue(Keyframe<PointF> keyframe, final float progress) {
        // Uses the same progress for the keyframe and for both axes.
        return this.interpolatePoint(keyframe, progress, progress, progress);
    }

    public final PointF interpolatePoint(final Keyframe<PointF> keyframe, final float keyframeProgress, final float x, final float y) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            final PointF rawStartPoint = keyframe.startValue;
            final PointF endPoint = keyframe.endValue;
            final float resultX = Lerps.lerp(endPoint.x, rawStartPoint.x, x, rawStartPoint.x);
            final float resultY = Lerps.lerp(endPoint.y, rawStartPoint.y, y, rawStartPoint.y);
            this.reusablePoint.set(resultX, resultY);
            return this.reusablePoint;
        }
        // A keyframe lacking a start or end point is reported and yields null instead of a point.
        CoroutineErrors.report("Missing values for keyframe.");
        return null;
    }
}
