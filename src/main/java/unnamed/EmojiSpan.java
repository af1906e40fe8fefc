/*
 * Draws one emoji glyph inside a span and chooses the paint first. Spans other than this one
 * covering the range go into a reused copy carrying their draw state. Otherwise the given paint is
 * used when it is a TextPaint. A nonzero bgColor on the chosen paint fills a rectangle of the
 * span's width. Then two chars of the metadata text are drawn with the typeface from
 * rasterizer.metadata, and the paint's prior typeface is put back.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class EmojiSpan extends RasterizedGlyphSpan {
  /**
   * Created on first need and reused on later draws. Each use resets it from the incoming paint
   * with set(), so no state carries over between draws.
   */
  public TextPaint cachedPaint;

  @Override
  public final void draw(Canvas canvas, @SuppressLint("UnknownNullness") CharSequence charSequence, int start, int end, float x, int top, int baseline, int bottom, Paint baseLinePaint) {
    TextPaint drawPaint2 = null;

    boolean isSpanned = charSequence instanceof Spanned;

    resolvePaint: {
      if (isSpanned) {
        Spanned spanned = (Spanned) charSequence;
        CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);

        if (spans.length != 0) {
          // When this span is the only one in range, no merging is needed and the incoming paint
          // is used directly.
          if (spans.length != 1 || spans[0] != this) {
            // Other spans overlap: apply their draw state to a reusable copy of the paint
            drawPaint2 = this.cachedPaint;
            if (drawPaint2 == null) {
              drawPaint2 = new TextPaint();
              this.cachedPaint = drawPaint2;
            }
            drawPaint2.set(baseLinePaint);
            for (CharacterStyle style : spans) {
              if (!(style instanceof MetricAffectingSpan)) {
                style.updateDrawState(drawPaint2);
              }
            }
            break resolvePaint;
          }
        }
        // A plain Paint leaves drawPaint2 null, which skips the background fill and draws the
        // glyph with the incoming paint.
        if (baseLinePaint instanceof TextPaint) {
          drawPaint2 = (TextPaint) baseLinePaint;
        }
      } else if (baseLinePaint instanceof TextPaint) {
        drawPaint2 = (TextPaint) baseLinePaint;
      }
    }

    // bgColor 0 means no background, so nothing is filled.
    if (drawPaint2 != null && drawPaint2.bgColor != 0) {
      float rightEdge = x + (float) this.width;
      int originalColor = drawPaint2.getColor();
      Paint.Style originalStyle = drawPaint2.getStyle();

      // The paint is switched to a solid fill in the background color, then restored just below.
      // Without the restore, later text drawn with this paint would use the background color.
      drawPaint2.setColor(drawPaint2.bgColor);
      drawPaint2.setStyle(Paint.Style.FILL);

      canvas.drawRect(x, top, rightEdge, bottom, drawPaint2);

      drawPaint2.setStyle(originalStyle);
      drawPaint2.setColor(originalColor);
    }
    androidx.emoji2.text.d.a().getClass();

    float y = (float) baseline;
    Paint activePaint = (drawPaint2 != null) ? drawPaint2 : baseLinePaint;
    GlyphData rasterizer = this.rasterizer;
    androidx.emoji2.text.h metadata = rasterizer.metadata;
    Typeface originalTypeface = activePaint.getTypeface();
    Typeface emojiTypeface = metadata.d;

    activePaint.setTypeface(emojiTypeface);

    // Each glyph takes two chars of the metadata text, so glyphIndex 3 draws chars 6 and 7.
    int startIndex = rasterizer.glyphIndex * 2;
    canvas.drawText(metadata.b, startIndex, 2, x, y, activePaint);

    // Restores the typeface because the paint may be the caller's own paint, which it reuses for
    // other text.
    activePaint.setTypeface(originalTypeface);
  }

  public EmojiSpan(GlyphData rasterizer) {
    super(rasterizer);
  }
}
