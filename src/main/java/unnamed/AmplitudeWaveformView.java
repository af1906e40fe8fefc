/*
 * Draws a level meter as a row of full-height bars separated by bar-wide gaps, and lights bars
 * from the left in proportion to a decibel level. onSizeChanged rebuilds the bars for the new
 * size, setAmplitude sets the level and requests a redraw, and onDraw colors each bar against that
 * level.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class AmplitudeWaveformView extends View {

  public float amplitudeDb;

  public final Paint strokePaint;

  public final ArrayList amplitudeBars;

  /**
   * Full-scale level, 20·log10(32767) ≈ 90.3 dB, where 32767 is the largest signed 16-bit value.
   */
  public final float maxAmplitudeDb;

  public final int activeColor;

  public final int inactiveColor;

  public final int barWidthPx;

  public final int minWidthPx;

  public final int minHeightPx;

  public AmplitudeWaveformView(Context context) {
    super(context, null, 0);
    Resources resources;
    this.strokePaint = new Paint(1);
    this.amplitudeBars = new ArrayList();
    this.maxAmplitudeDb = 20 * (float) Math.log10(32767.0);
    resources = getResources();
    this.minWidthPx = resources.getDimensionPixelOffset(2131166254);
    this.minHeightPx = getResources().getDimensionPixelOffset(2131166253);
    this.barWidthPx = getResources().getDimensionPixelOffset(2131166252);
    TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, AttributeIds.firstIds, 0, 0);
    // Index 1 of the styled attributes is the active color and index 0 the inactive one, and each
    // falls back to a resource color.
    this.activeColor = typedArrayObtainStyledAttributes.getColor(1, context.getColor(2131099763));
    this.inactiveColor = typedArrayObtainStyledAttributes.getColor(0, context.getColor(2131099762));
    typedArrayObtainStyledAttributes.recycle();
    this.strokePaint.setColor(this.activeColor);
  }

  /**
   * Rounds to whole bar slots and forces an odd count, so the row starts and ends with a bar; with
   * 4 px bars, 17 gives 4.25 → 4 → 3 slots → 12 px, and 20 gives 5 slots → 20 px.
   */
  public final int snapToBarWidth(int n) {
    int n2 = (int) (float) Math.rint(((float) n) / ((float) this.barWidthPx));
    if (n2 % 2 == 0) {
      n2--;
    }
    return n2 * this.barWidthPx;
  }

  public final int measureBars(int n, int n2, boolean z) {
    int mode = View.MeasureSpec.getMode(n);
    int size = View.MeasureSpec.getSize(n);
    // AT_MOST (Integer.MIN_VALUE) caps the minimum at the offered size, EXACTLY (1073741824) takes
    // the offered size, and UNSPECIFIED uses the minimum; snapping applies in every mode when z is
    // set.
    if (mode != Integer.MIN_VALUE) {
      if (mode != 1073741824) {
        return z ? snapToBarWidth(n2) : n2;
      }
      return z ? snapToBarWidth(size) : size;
    }
    int min = Math.min(size, n2);
    return z ? snapToBarWidth(min) : min;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    canvas.getClass();
    super.onDraw(canvas);
    // With 20 bars, a 40 dB level lights 40·20/90.3 ≈ 8.86, truncated to 8, so bars 0–7 are
    // active; 0 dB or less lights none.
    int size = (int) ((this.amplitudeDb * this.amplitudeBars.size()) / this.maxAmplitudeDb);
    Iterator it = this.amplitudeBars.iterator();
    int index = 0;
    while (it.hasNext()) {
      Object next = it.next();
      int index2 = index + 1;
      if (index < 0) {
        ListFactory.throwIndexOverflow();
        throw null;
      }
      Rect rect = (Rect) next;
      Paint paint = this.strokePaint;
      paint.setColor(index < size ? this.activeColor : this.inactiveColor);
      canvas.drawRect(rect, paint);
      index = index2;
    }
  }

  @Override
  public final void onMeasure(int measureSpec, int heightMeasureSpec) {
    super.onMeasure(measureSpec, heightMeasureSpec);
    setMeasuredDimension(this.measureBars(measureSpec, this.minWidthPx, true), this.measureBars(heightMeasureSpec, this.minHeightPx, false));
  }

  @Override
  public final void onSizeChanged(int i, int i2, int i3, int i4) {
    super.onSizeChanged(i, i2, i3, i4);
    this.amplitudeBars.clear();
    // A 44 px width with 4 px bars gives 11 slots and 6 bars, one in each even slot at x = 0, 8,
    // …, 40; leftover pixels stay empty.
    int n = i / this.barWidthPx;
    int l = 0;
    for (int m = 0; m < n; m++) {
      if (m % 2 == 0) {
        this.amplitudeBars.add(new Rect(l, 0, l + this.barWidthPx, this.getHeight()));
      }
      l += this.barWidthPx;
    }
  }

  public final void setAmplitude(int i) {
    // Divides by 100 before the logarithm, so 10000 gives 40 dB, values under 100 give a negative
    // level and 0 gives negative infinity, which lights no bars.
    this.amplitudeDb = 20 * (float) Math.log10(i / 100.0f);
    this.invalidate();
  }
}
