/*
 * Text span that sizes a rasterized glyph to the surrounding font. getSize scales the glyph's
 * metadata dimensions so its height equals the font's ascent-to-descent height. It stores the
 * resulting scale and width, and copies the font metrics out.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class RasterizedGlyphSpan extends ReplacementSpan {
    public final GlyphRasterizer rasterizer;
    /**
     * scale stays 1, and width stays -1, until getSize first runs.
     */
    public float scale = 1.0f;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public short width = -1;

    public RasterizedGlyphSpan(GlyphRasterizer rasterizer) {
        Checks.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final int getSize(Paint paint, @SuppressLint("UnknownNullness") CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // For ascent -40 and descent 10 the font height is 50. A glyph height of 100 then gives
        // scale 0.5, and a glyph width of 120 gives width 60.
        float fontHeight = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        MetadataTable metadata = this.rasterizer.getMetadataItem();
        short s = 0;
        // Field 14 of the glyph metadata is its height, field 12 its width
        int heightOffset = metadata.fieldOffset(14);
        this.scale = fontHeight / (heightOffset != 0 ? metadata.buffer.getShort(heightOffset + metadata.position) : (short) 0);
        MetadataTable metadata2 = this.rasterizer.getMetadataItem();
        int heightOffset2 = metadata2.fieldOffset(14);
        if (heightOffset2 != 0) {
            metadata2.buffer.getShort(heightOffset2 + metadata2.position);
        }
        MetadataTable metadata3 = this.rasterizer.getMetadataItem();
        int widthOffset = metadata3.fieldOffset(12);
        if (widthOffset != 0) {
            s = metadata3.buffer.getShort(widthOffset + metadata3.position);
        }
        // The scaled width is truncated to a short.
        this.width = (short) (s * this.scale);
        // Copying the paint's metrics makes the span claim the same line height as the text around
        // it.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return this.width;
    }
}
