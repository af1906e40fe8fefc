/*
 * Keyframe interpolator for points: getValue blends a keyframe's start and end points at fraction
 * f.
 */
package unnamed;

import java.util.List;

public final class PointKeyframeAnimation extends KeyframeInterpolator {
    /**
     * Every call mutates and returns this same object, so callers must copy it before the next
     * getValue.
     */
    public final PointValue reusableValue = new PointValue();

    public PointKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override // unnamed.KeyframeInterpolator
    public final Object getValue(AnimationFrame keyframe, float f) {
        Object obj;
        Object obj2;
        PointValue pointValue = (PointValue) keyframe.startValue;
        if (pointValue == null || (obj2 = keyframe.endValue) == null) {
            obj = null;
        } else {
            PointValue pointValue2 = (PointValue) obj2;
            // x and y are interpolated separately with Interpolation.lerp at fraction f.
            float fLerp = Interpolation.lerp(pointValue.x, pointValue2.x, f);
            float fLerp2 = Interpolation.lerp(pointValue.y, pointValue2.y, f);
            PointValue pointValue3 = this.reusableValue;
            pointValue3.x = fLerp;
            pointValue3.y = fLerp2;
            obj = pointValue3;
        }
        // A null start or end value is logged and yields null.
        if (obj != null) {
            return obj;
        }
        CoroutineErrors.log("Missing values for keyframe.");
        return null;
    }
}
