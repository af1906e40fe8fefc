/*
 * Draws a stroke whose paint color follows an animated integer keyframe value, and leaves cap,
 * join, width, dash and opacity handling to StrokeContentBase. The constructor registers this
 * object as a listener on the color animation and adds the animation to the layer. Each draw then
 * reads the color for the current keyframe and progress.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class AnimatedStrokeContent extends StrokeContentBase {
    public final IntegerKeyframeInterpolator colorAnimation;
    public final boolean drawOnlyOnce;

    public AnimatedStrokeContent(DrawableHost host, LayerBase layer, ShapeStrokeModel stroke) {
        // Cap ordinal 0 maps to BUTT, 1 to ROUND and any other value to SQUARE. Join ordinal 0 is
        // MITER, 1 is ROUND, 2 is BEVEL, and any other value gives null.
        super(host, layer,
                stroke.capType.ordinal() != 0 ? stroke.capType.ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT,
                stroke.joinType.ordinal() != 0 ? stroke.joinType.ordinal() != 1 ? stroke.joinType.ordinal() != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND
                        : Paint.Join.MITER,
                stroke.miterLimit, stroke.opacity, stroke.width, stroke.lineDashPattern, stroke.dashOffset);
        this.drawOnlyOnce = stroke.hidden;
        KeyframeAnimation<Integer, Integer> animation = stroke.color.createAnimation();
        this.colorAnimation = (IntegerKeyframeInterpolator) animation;
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha, DropShadowInfo shadow) {
        // When the stroke model's hidden flag was set, nothing is drawn at all.
        if (this.drawOnlyOnce) {
            return;
        }
        IntegerKeyframeInterpolator integerKeyframeInterpolator = this.colorAnimation;
        int color = integerKeyframeInterpolator.getIntValue(integerKeyframeInterpolator.keyframes.currentKeyframe(), integerKeyframeInterpolator.interpolatedProgress());
        this.paint.setColor(color);
        super.draw(canvas, matrix, alpha, shadow);
    }
}
