/*
 * Animates a point from separate x and y dimension values. createAnimation pairs the two dimension
 * animations in a SplitPointKeyframeAnimation. The point counts as static only when both parts are
 * static. The class has no keyframes of its own, so getKeyframes always throws.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class SplitPointAnimatable implements KeyframesSource<PointF, PointF> {
    public final AnimatableDimensionValue xValue;
    public final AnimatableDimensionValue yValue;


    public SplitPointAnimatable(AnimatableDimensionValue xValue, AnimatableDimensionValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitPointKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return xValue.isStatic() && yValue.isStatic();
    }
}
