/*
 * Draws a row of vertical bars across the draw area. Each bar's height comes from the shared
 * levels, interpolated between samples and faded toward the edges. The long from scope.e() is
 * split into width (high 32 bits) and height (low 32 bits); nothing is drawn if either is zero or
 * less. Each bar is one line centred on half the height.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class WaveformBarDrawer implements Function1 {
   public final float minHeightRatio;
   public final MutableState stateHolder;
   public final dq0 curveProvider;
   public final boolean mirrored;
   public final long barColor;
   public final float curveScale;

   public WaveformBarDrawer(float minHeightRatio, MutableState stateHolder, dq0 curveProvider, boolean mirrored, long barColor, float curveScale) {
      this.minHeightRatio = minHeightRatio;
      this.stateHolder = stateHolder;
      this.curveProvider = curveProvider;
      this.mirrored = mirrored;
      this.barColor = barColor;
      this.curveScale = curveScale;
   }

   @Override
   public Object invoke(Object argument) {
      DrawScope scope = (DrawScope) argument;
      scope.getClass();
      if (!(Float.intBitsToFloat((int) (scope.e() >> 32)) <= 0.0F)
            && !(Float.intBitsToFloat((int) (scope.e() & 4294967295L)) <= 0.0F)) {
         float barWidth = scope.x0(1.2F);
         float step = scope.x0(1.5F) + barWidth;
         // Bar count is width over step, at least 1; for example barWidth 3 and step 6.75 on a
         // width of 100 give 14 bars.
         int barCount = (int) (Float.intBitsToFloat((int) (scope.e() >> 32)) / step);
         if (barCount < 1) {
            barCount = 1;
         }
         float width = Float.intBitsToFloat((int) (scope.e() >> 32));
         float span = RangesKt.coerceIn(this.minHeightRatio, 0.1F, 1.0F) * width;
         // span is the clamped ratio times width; sampleCount sets how many of the 80 sample slots
         // are spread over it, clamped to 2..80.
         int sampleCount = RangesKt.coerceIn((int) (float) Math.ceil(span / scope.x0(4.0F)), 2, 80);
         FloatArrayPair levels = (FloatArrayPair) this.stateHolder.getValue();
         float phase = ((Number) this.curveProvider.e()).floatValue();
         int edgeBars = RangesKt.coerceIn((int) (float) Math.ceil(barCount * 0.12F), 1, 8);

         for (int i = 0; i < barCount; i++) {
            float left = i * step;
            // position of this bar among the last samples
            float position = left / span * (sampleCount - 1) + (80 - sampleCount);
            int sample = (int) (float) Math.floor(position);
            float scale = this.curveScale;
            float level = VoiceInputWaveformBars.sampleLevel(levels, phase, scale, sample);
            // Linear interpolation between slot sample and sample + 1, weighted by the fractional
            // part of position.
            float interpolated = (VoiceInputWaveformBars.sampleLevel(levels, phase, scale, sample + 1) - level) * (position - sample) + level;
            // Mirrored bars measure distance to the nearer end and unmirrored bars only to the
            // right end, over edgeBars + 1; with 14 bars edgeBars is 2, the last bar gets 1/3, and
            // fade is about 0.26.
            float edge = RangesKt.coerceIn((float) (this.mirrored ? Math.min(i + 1, barCount - i) : barCount - i) / (edgeBars + 1), 0.0F, 1.0F);
            // smoothstep of the distance to the edge
            float fade = (3.0F - edge * 2.0F) * (edge * edge);
            long size = scope.e();
            // Height grows from 12% to 80% of the area height with the level, times fade, but
            // never drops below minHeight.
            float minHeight = (0.6F * fade + 0.4F) * barWidth;
            float height = Float.intBitsToFloat((int) (size & 4294967295L)) * (interpolated * 0.68F + 0.12F) * fade;
            if (height < minHeight) {
               height = minHeight;
            }

            float centerX = barWidth / 2.0F + left;
            // The line spans height - minHeight and is stroked minHeight wide, centred on half the
            // area height.
            float halfLength = (height - minHeight) / 2.0F;
            long color = this.barColor;
            long fadedColor = ComposeUnits.copyAlpha(color, fade * Color.e(color));
            float top = Float.intBitsToFloat((int) (scope.e() & 4294967295L)) / 2.0F - halfLength;
            long startX = Float.floatToRawIntBits(centerX);
            long start = Float.floatToRawIntBits(top) & 4294967295L | startX << 32;
            float bottom = Float.intBitsToFloat((int) (scope.e() & 4294967295L)) / 2.0F + halfLength;
            long endX = Float.floatToRawIntBits(centerX);
            DrawScope.P(scope, fadedColor, start, Float.floatToRawIntBits(bottom) & 4294967295L | endX << 32, minHeight, 1, 480);
         }
         return Unit.INSTANCE;
      }
      return Unit.INSTANCE;
   }
}
