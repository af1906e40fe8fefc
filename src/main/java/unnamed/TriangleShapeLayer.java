/*
 * Draws a filled four-corner shape spanning the layer's width and height in the layer's color. It
 * is scaled by the transform opacity and the parent alpha, with an optional shadow.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class TriangleShapeLayer extends BaseLayer
{
    public final RectF bounds;
    public final CompatPaint paint;
    public final float[] points;
    public final Path path;
    public final LayerModel layer;
    
    public TriangleShapeLayer(final LottieDrawable lottieDrawable, final LayerModel layer) {
        super(lottieDrawable, layer);
        this.bounds = new RectF();
        this.paint = new CompatPaint();
        this.points = new float[8];
        this.path = new Path();
        this.layer = layer;
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layer.color);
    }
    
    @Override
    public final void getBounds(final RectF rectF, final Matrix matrix, final boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        // Reports the 0..width, 0..height rectangle mapped through boundsMatrix, overwriting
        // whatever the superclass wrote into rectF.
        this.bounds.set(0.0f, 0.0f, this.layer.width, this.layer.height);
        this.boundsMatrix.mapRect(this.bounds);
        rectF.set(this.bounds);
    }
    
    @Override
    public final void drawLayer(final Canvas canvas, final Matrix matrix, final int parentAlpha, final ShadowConfig shadowConfig) {
        final int alpha = Color.alpha(this.layer.color);
        // A fully transparent layer color draws nothing and leaves the paint untouched.
        if (alpha == 0) {
            return;
        }
        // setColor also sets the paint's alpha, so the computed alpha has to be applied after it.
        this.paint.setColor(this.layer.color);
        final BaseKeyframeAnimation<Integer, Integer> opacity = this.transform.opacity;
        // Combines the color alpha, the opacity percent (100 when absent) and the parent alpha.
        // For example, 255, 50 and 255 give 1 × 0.5 × 1 × 255 = 127.5, truncated to 127.
        final int paintAlpha = (int) (alpha / 255.0f * (opacity == null ? 100 : opacity.getValue().intValue()) / 100.0f * (parentAlpha / 255.0f) * 255.0f);
        this.paint.setAlpha(paintAlpha);
        if (shadowConfig != null) {
            if (Color.alpha(shadowConfig.color) > 0) {
                // Android removes the shadow layer when the radius is 0, so the radius is raised
                // to at least Float.MIN_VALUE to keep a zero-blur shadow.
                this.paint.setShadowLayer(Math.max(shadowConfig.radius, Float.MIN_VALUE), shadowConfig.dx, shadowConfig.dy, shadowConfig.color);
            } else {
                this.paint.clearShadowLayer();
            }
        } else {
            this.paint.clearShadowLayer();
        }
        // When the alpha truncates to 0 nothing is drawn, though the shadow setting above stays on
        // the paint.
        if (paintAlpha > 0) {
            // The corners run clockwise from the origin: (0,0), (w,0), (w,h), (0,h); mapPoints
            // replaces them in place with their transformed positions.
            this.points[0] = 0.0f;
            this.points[1] = 0.0f;
            this.points[2] = this.layer.width;
            this.points[3] = 0.0f;
            this.points[4] = this.layer.width;
            this.points[5] = this.layer.height;
            this.points[6] = 0.0f;
            this.points[7] = this.layer.height;
            matrix.mapPoints(this.points);
            this.path.reset();
            this.path.moveTo(this.points[0], this.points[1]);
            this.path.lineTo(this.points[2], this.points[3]);
            this.path.lineTo(this.points[4], this.points[5]);
            this.path.lineTo(this.points[6], this.points[7]);
            this.path.lineTo(this.points[0], this.points[1]);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
    }
}
