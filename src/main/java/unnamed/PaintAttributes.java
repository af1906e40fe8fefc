/*
 * Wraps an android.graphics.Paint and converts integer codes, float alpha and packed long colors
 * to and from Paint settings. It keeps its own copies of the blend mode code, color filter holder,
 * path effect holder and shader, so getters return them without reading the Paint back. Setters
 * write through to the Paint immediately, except that setBlendMode skips an unchanged code.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Shader;

public final class PaintAttributes {
    public int blendMode;
    public ColorFilterHolder colorFilter;
    public DashPathHolder pathEffect;

    public final Paint port;

    public Shader lighting;

    public PaintAttributes(Paint paint) {
        port = paint;
        // Because the stored code starts at 3, a first setBlendMode(3) is skipped and leaves the
        // Paint's own blend mode untouched.
        blendMode = 3;
    }

    public PaintAttributes() {
        this(new Paint(7));
    }

    public final float getAlpha() {
        // Divides the 0-to-255 integer alpha, so 128 reads back as about 0.502.
        return port.getAlpha() / 255.0f;
    }

    public final long getColor() {
        return ColorUtils.fromArgb(port.getColor());
    }

    public final Shader getShader() {
        return lighting;
    }

    public final int getStrokeCap() {
        Paint.Cap currentCap = port.getStrokeCap();
        // Looks the cap's ordinal up in a switch table. A table value of 2 gives 1, 3 gives 2, and
        // 1, the -1 used for null, or any other value give 0.
        int swCap = currentCap == null ? -1 : PaintKt.PaintSwitchMap.$SwitchMap$android$graphics$Paint$Style[currentCap.ordinal()];
        if (swCap != 1) {
            return swCap != 2 ? swCap != 3 ? 0 : 2 : 1;
        }
        return 0;
    }

    public final int getStrokeJoin() {
        Paint.Join join = port.getStrokeJoin();
        // A table value of 2 gives 2, 3 gives 1, and 1, the -1 used for null, or any other value
        // give 0.
        int swCap = join == null ? -1 : PaintKt.PaintSwitchMap.$SwitchMap$android$graphics$Paint$Join[join.ordinal()];
        if (swCap != 1) {
            return swCap != 2 ? swCap != 3 ? 0 : 1 : 2;
        }
        return 0;
    }

    public final void setAlpha(float f) {
        // Scales to the 0-to-255 range and rounds half to even with Math.rint. For example, 0.5
        // becomes 127.5, which rounds to 128.
        port.setAlpha((int) (float) Math.rint(f * 255.0f));
    }

    public final void setBlendMode(int i) {
        // The early return means blendMode must stay in step with the Paint; changing the Paint's
        // blend mode elsewhere would make a later equal code be skipped.
        if (blendMode == i) {
            return;
        }
        blendMode = i;
        Paint paint = port;
        BlendMode mode = BlendModeMapper.toBlendMode(i);
        paint.setBlendMode(mode);
    }

    public final void setColor(long j) {
        port.setColor(ColorUtils.toArgb(j));
    }

    public final void setColorFilter(ColorFilterHolder colorFilterHolder) {
        colorFilter = colorFilterHolder;
        // A null holder clears the Paint's color filter as well as the stored copy.
        BlendModeColorFilter effectiveFilter = colorFilterHolder != null ? colorFilterHolder.filter : null;
        port.setColorFilter(effectiveFilter);
    }

    public final void setFilterBitmap(int i) {
        // Any non-zero value turns bitmap filtering on.
        boolean z = !(i == 0);
        port.setFilterBitmap(z);
    }

    public final void setPathEffect(DashPathHolder dashPathHolder) {
        // A null holder removes the path effect.
        DashPathEffect effectiveEffect = dashPathHolder != null ? dashPathHolder.effect : null;
        port.setPathEffect(effectiveEffect);
        pathEffect = dashPathHolder;
    }

    public final void setShader(Shader shader) {
        lighting = shader;
        port.setShader(shader);
    }

    public final void setStrokeCap(int i) {
        Paint.Cap cap;
        Paint paint = port;
        // Codes 0, 1 and 2 select BUTT, ROUND and SQUARE; any other code falls back to BUTT.
        if (i == 2) {
            // SQUARE
            cap = Paint.Cap.SQUARE;
        } else {
            if (i == 1) {
                // ROUND
                cap = Paint.Cap.ROUND;
            } else {
                if (i == 0) {
                    // BUTT
                    cap = Paint.Cap.BUTT;
                } else {
                    // BUTT
                    cap = Paint.Cap.BUTT;
                }
            }
        }
        paint.setStrokeCap(cap);
    }

    public final void setStrokeJoin(int i) {
        Paint.Join join;
        Paint paint = port;
        // Codes 0, 1 and 2 select MITER, ROUND and BEVEL; any other code falls back to MITER.
        if (i == 0) {
            // MITER
            join = Paint.Join.MITER;
        } else {
            if (i == 2) {
                // BEVEL
                join = Paint.Join.BEVEL;
            } else {
                if (i == 1) {
                    // ROUND
                    join = Paint.Join.ROUND;
                } else {
                    // MITER
                    join = Paint.Join.MITER;
                }
            }
        }
        paint.setStrokeJoin(join);
    }

    public final void setStrokeMiter(float f) {
        port.setStrokeMiter(f);
    }

    public final void setStrokeWidth(float f) {
        port.setStrokeWidth(f);
    }

    public final void setStyle(int i) {
        Paint.Style style;
        Paint paint = port;
        // Only 1 selects STROKE; every other code, including 0, gives FILL.
        if (i == 1) {
            style = Paint.Style.STROKE;
        } else {
            // FILL
            style = Paint.Style.FILL;
        }
        paint.setStyle(style);
    }
}
