/*
 * Draws a solid, optionally blurred fill for an animated shape layer. The constructor creates the
 * color, opacity and optional blur keyframe animations, registers them with the layer and
 * subscribes to them, so each value change invalidates the drawable. setContents collects the path
 * sources that follow this fill. Both transformBounds and draw rebuild the shared path from those
 * sources under the given matrix. draw then builds the paint color from the current keyframe color
 * and opacity, applies blur and shadow, and paints the path.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements DrawableLayer, ContentNode, BaseKeyframeAnimation.AnimationListener {
    public final IntegerKeyframeInterpolator colorAnimation;
    /**
     * PathSource items gathered by setContents; their paths are concatenated into path on every
     * bounds or draw pass.
     */
    public final ArrayList contentGroups;
    public final boolean hidden;
    public final CompositionDrawable drawable;
    /**
     * Blur radius from the previous draw; it is compared with the new value so the mask filter is
     * only reassigned when the radius changes.
     */
    public float lastBlurRadius;
    public final DrawingLayer layer;
    /**
     * Scratch path that transformBounds and draw each reset and refill before use.
     */
    public final Path path;
    public final IntKeyframeAnimation opacityAnimation;
    public final CompatPaint paint;
    public BaseKeyframeAnimation blurAnimation;

    public FillContent(CompositionDrawable drawable, DrawingLayer layer, FillShape fill) {
        Path path = new Path();
        this.path = path;
        this.paint = new CompatPaint(1);
        this.contentGroups = new ArrayList();
        this.layer = layer;
        AnimatableIntValue opacity = fill.opacity;
        AnimatableColorValue color = fill.color;
        this.hidden = fill.hidden;
        this.drawable = drawable;
        // The blur animation exists only when the layer has a blur effect, so blurAnimation stays
        // null otherwise and draw skips blur handling.
        if (layer.getBlurEffect() != null) {
            BaseKeyframeAnimation blur = layer.getBlurEffect().blurriness.createAnimation();
            this.blurAnimation = blur;
            blur.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }
        // Without a color, both animations stay null and the fill type is left at the Path
        // default.
        if (color == null) {
            this.colorAnimation = null;
            this.opacityAnimation = null;
            return;
        }
        path.setFillType(fill.fillType);
        BaseKeyframeAnimation baseKeyframeAnimation = color.createAnimation();
        this.colorAnimation = (IntegerKeyframeInterpolator) baseKeyframeAnimation;
        baseKeyframeAnimation.addUpdateListener(this);
        layer.addAnimation(baseKeyframeAnimation);
        BaseKeyframeAnimation baseKeyframeAnimation2 = opacity.createAnimation();
        this.opacityAnimation = (IntKeyframeAnimation) baseKeyframeAnimation2;
        baseKeyframeAnimation2.addUpdateListener(this);
        layer.addAnimation(baseKeyframeAnimation2);
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<ContentNode> list, List<ContentNode> list2) {
        // Only the second list is scanned; PathSource entries are appended in order, and entries
        // from earlier calls are kept.
        for (int i = 0; i < list2.size(); i++) {
            ContentNode c = list2.get(i);
            if (c instanceof PathSource) {
                this.contentGroups.add((PathSource) c);
            }
        }
    }

    @Override
    public final void transformBounds(RectF rectF, Matrix matrix, boolean z) {
        this.path.reset();
        int i = 0;
        while (true) {
            ArrayList arrayList = this.contentGroups;
            if (i < arrayList.size()) {
                this.path.addPath(((PathSource) arrayList.get(i)).getPath(), matrix);
                i++;
            } else {
                this.path.computeBounds(rectF, false);
                float f = 1.0f;
                // Bounds grow by one unit on each side, e.g. computed bounds (10,10,50,50) become
                // (9,9,51,51).
                rectF.set(rectF.left - f, rectF.top - f, rectF.right + f, rectF.bottom + f);
                return;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowStyle shadow) {
        if (!this.hidden) {
            IntegerKeyframeInterpolator integerKeyframeInterpolator = this.colorAnimation;
            int color = integerKeyframeInterpolator.interpolateValue(integerKeyframeInterpolator.keyframes.getCurrentKeyframe(), integerKeyframeInterpolator.getInterpolatedProgress());
            float opacity = ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f;
            CompatPaint paint = this.paint;
            // Alpha is opacity percent times the incoming alpha, e.g. opacity 50 and i=200 give
            // 100 before ColorMath.clamp, shifted into the top byte; the low 24 bits keep the
            // animated RGB.
            paint.setColor((ColorMath.clamp((int) (opacity * i)) << 24) | (color & 16777215));
            BaseKeyframeAnimation baseKeyframeAnimation = this.blurAnimation;
            if (baseKeyframeAnimation != null) {
                float floatValue = ((Float) baseKeyframeAnimation.getValue()).floatValue();
                // A zero radius removes the mask. A new nonzero radius reuses the layer's
                // BlurMaskFilter, which is rebuilt at half the radius only when the layer's cached
                // radius differs.
                if (floatValue == 0.0f) {
                    paint.setMaskFilter(null);
                } else if (floatValue != this.lastBlurRadius) {
                    DrawingLayer layer = this.layer;
                    if (layer.blurMaskFilterRadius != floatValue) {
                        layer.blurMaskFilter = new BlurMaskFilter(floatValue / 2.0f, BlurMaskFilter.Blur.NORMAL);
                        layer.blurMaskFilterRadius = floatValue;
                    }
                    paint.setMaskFilter(layer.blurMaskFilter);
                }
                this.lastBlurRadius = floatValue;
            }
            if (shadow != null) {
                // The shadow receives the fill opacity scaled by 255, e.g. opacity 50 gives 127.
                shadow.applyTo((int) (opacity * 255.0f), paint);
            } else {
                paint.clearShadowLayer();
            }
            this.path.reset();
            int i2 = 0;
            while (true) {
                ArrayList arrayList = this.contentGroups;
                if (i2 < arrayList.size()) {
                    this.path.addPath(((PathSource) arrayList.get(i2)).getPath(), matrix);
                    i2++;
                } else {
                    canvas.drawPath(this.path, paint);
                    return;
                }
            }
        }
    }
}
