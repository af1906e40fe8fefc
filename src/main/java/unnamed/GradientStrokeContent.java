/*
 * Strokes a shape with an animated linear or radial gradient and caches the built shaders. The
 * constructor maps the layout's cap and join ordinals to Paint values and passes the stroke
 * settings to StrokeContentBase. It also registers the gradient color, start point and end point
 * animations with the layer, with this object as listener. draw turns the three animation progress
 * values into a quantized cache key and reuses the cached shader for that key, or builds and
 * stores one. It then installs the shader on the inherited paint and hands drawing to
 * StrokeContentBase.draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeContent extends StrokeContentBase {
    public final RectF boundsRect;
    /**
     * Number of quantization steps per animation: the composition duration divided by 32 and
     * truncated, e.g. a duration of 1000 gives 31.
     */
    public final int cacheSteps;
    public final GradientColorAnimation gradientColorAnimation;
    public final GradientType gradientType;
    public final boolean hidden;
    public final PointKeyframeAnimation2 endPointAnimation;
    /**
     * One shader cache per gradient type, keyed by getCacheKey, so progress values that round to
     * the same steps share a shader.
     */
    public final LongKeyedCache<LinearGradient> linearGradientCache;
    public final LongKeyedCache<RadialGradient> radialGradientCache;
    public final PointKeyframeAnimation2 startPointAnimation;

    public GradientStrokeContent(CompositionDrawable drawable, DrawingLayer layer, ShapedTextLayout shapedTextLayout) {
        // Cap ordinal 0 maps to BUTT, 1 to ROUND and any other to SQUARE; join ordinal 0 maps to
        // MITER, 1 to ROUND, 2 to BEVEL and any other to null.
        super(drawable, layer,
                shapedTextLayout.capType.ordinal() != 0
                        ? shapedTextLayout.capType.ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND
                        : Paint.Cap.BUTT,
                shapedTextLayout.joinType.ordinal() != 0
                        ? shapedTextLayout.joinType.ordinal() != 1
                                ? shapedTextLayout.joinType.ordinal() != 2 ? null : Paint.Join.BEVEL
                                : Paint.Join.ROUND
                        : Paint.Join.MITER,
                shapedTextLayout.miterLimit, shapedTextLayout.opacity, shapedTextLayout.width, shapedTextLayout.dashPattern, shapedTextLayout.dashOffset);
        this.linearGradientCache = new LongKeyedCache<>();
        this.radialGradientCache = new LongKeyedCache<>();
        this.boundsRect = new RectF();
        this.gradientType = shapedTextLayout.gradientType;
        this.hidden = shapedTextLayout.hidden;
        this.cacheSteps = (int) (drawable.composition.getDuration() / 32.0f);
        BaseKeyframeAnimation baseKeyframeAnimation = shapedTextLayout.gradientColor.createAnimation();
        this.gradientColorAnimation = (GradientColorAnimation) baseKeyframeAnimation;
        baseKeyframeAnimation.addUpdateListener(this);
        layer.addAnimation(baseKeyframeAnimation);
        BaseKeyframeAnimation baseKeyframeAnimation2 = shapedTextLayout.startPoint.createAnimation();
        this.startPointAnimation = (PointKeyframeAnimation2) baseKeyframeAnimation2;
        baseKeyframeAnimation2.addUpdateListener(this);
        layer.addAnimation(baseKeyframeAnimation2);
        BaseKeyframeAnimation baseKeyframeAnimation3 = shapedTextLayout.endPoint.createAnimation();
        this.endPointAnimation = (PointKeyframeAnimation2) baseKeyframeAnimation3;
        baseKeyframeAnimation3.addUpdateListener(this);
        layer.addAnimation(baseKeyframeAnimation3);
    }

    /**
     * Rounds each animation's progress times cacheSteps and folds the nonzero results into a 17/31
     * hash. With 31 steps, start progress 0.5 gives 16, end progress 0 is skipped and color
     * progress 1.0 gives 31, so the key is 17*31*16*31*31 = 8103152.
     */
    public final int getCacheKey() {
        int round = Math.round(this.startPointAnimation.progress * ((float) this.cacheSteps));
        int round2 = Math.round(this.endPointAnimation.progress * ((float) this.cacheSteps));
        int round3 = Math.round(this.gradientColorAnimation.progress * ((float) this.cacheSteps));
        int i = 17;
        if (round != 0) {
            i = 17 * 31 * round;
        }
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowStyle shadow) {
        if (!this.hidden) {
            // Refreshes boundsRect from the current paths under the matrix before the shader is
            // chosen.
            transformBounds(this.boundsRect, matrix, false);
            Shader shader;
            if (this.gradientType == GradientType.LINEAR) {
                long cacheKey = getCacheKey();
                LongKeyedCache<LinearGradient> linearCache = this.linearGradientCache;
                LinearGradient linearGradient = (LinearGradient) linearCache.get(cacheKey);
                // On a cache miss the shader is built from the current start, end and color values
                // with CLAMP tiling, so later draws with the same key reuse it.
                if (linearGradient == null) {
                    PointF pointF = (PointF) this.startPointAnimation.getValue();
                    PointF pointF2 = (PointF) this.endPointAnimation.getValue();
                    GradientColor gradientColor = (GradientColor) this.gradientColorAnimation.getValue();
                    linearGradient = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, gradientColor.colors, gradientColor.positions, Shader.TileMode.CLAMP);
                    linearCache.put(cacheKey, linearGradient);
                }
                shader = linearGradient;
            } else {
                long cacheKey2 = getCacheKey();
                LongKeyedCache<RadialGradient> radialCache = this.radialGradientCache;
                RadialGradient radialGradient = (RadialGradient) radialCache.get(cacheKey2);
                if (radialGradient == null) {
                    PointF pointF3 = (PointF) this.startPointAnimation.getValue();
                    PointF pointF4 = (PointF) this.endPointAnimation.getValue();
                    GradientColor gradientColor2 = (GradientColor) this.gradientColorAnimation.getValue();
                    // The radius is the distance from the start point to the end point, e.g. start
                    // (0,0) and end (3,4) give 5.
                    radialGradient = new RadialGradient(pointF3.x, pointF3.y, (float) Math.hypot(pointF4.x - pointF3.x, pointF4.y - pointF3.y), gradientColor2.colors, gradientColor2.positions, Shader.TileMode.CLAMP);
                    radialCache.put(cacheKey2, radialGradient);
                }
                shader = radialGradient;
            }
            // Set before super.draw so that the base class draw sees the gradient on the inherited
            // paint.
            this.paint.setShader(shader);
            super.draw(canvas, matrix, i, shadow);
        }
    }
}
