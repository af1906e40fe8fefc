/*
 * Draws one frame of a stroked arc in a square centred in the draw area. Each call compares the
 * current angle with the one seen on the last frame: a drop flips the clockwise flag, which
 * chooses whether the arc runs from 0 to the angle or from the angle to 360. The draw runs between
 * taking the context state and handing it back, with alphaState's value passed to the context
 * first.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RotatingArcDrawer implements Function1 {
   public final ValueHolder7 alphaState;
   public final MutableState clockwise;
   public final long color;
   public final ValueHolder7 angleState;
   public final MutableState previousAngle;
   public final float sizeDp;

   public RotatingArcDrawer(float sizeDp, u3j.a angleState, MutableState previousAngle, MutableState clockwise, u3j.a alphaState, long color) {
      this.sizeDp = sizeDp;
      this.angleState = angleState;
      this.previousAngle = previousAngle;
      this.clockwise = clockwise;
      this.alphaState = alphaState;
      this.color = color;
   }

   @Override
   public final Object invoke(Object scopeObject) {
      ValueHolder7 alpha = this.alphaState;
      long arcColor = this.color;
      DrawScope scope = (DrawScope)scopeObject;
      StrokeOptions stroke = new StrokeOptions(scope.x0(this.sizeDp), 0.0F, 1, 0, null, 26);
      float diameter = ruu.d(scope.e());
      long diameterBits = (long)Float.floatToRawIntBits(diameter);
      // square arc bounds: width in the high 32 bits, height in the low 32 bits
      long arcSize = (long)Float.floatToRawIntBits(diameter) & 4294967295L | diameterBits << 32;
      // Centres the square with half the spare width and height on each side; e.g. a 200 by 100
      // area with diameter 100 gives left 50 and top 0.
      float left = (Float.intBitsToFloat((int)(scope.e() >> 32)) - diameter) / 2.0F;
      float top = (Float.intBitsToFloat((int)(scope.e() & 4294967295L)) - diameter) / 2.0F;
      // Packs left into the high 32 bits and top into the low 32 bits, the same layout as arcSize.
      long topLeft = (long)Float.floatToRawIntBits(left) << 32 | (long)Float.floatToRawIntBits(top) & 4294967295L;
      ValueHolder7 angle = this.angleState;
      float angleValue = ((Number)angle.getValue()).floatValue();
      MutableState previous = this.previousAngle;
      // delta is negative only when the angle fell since the last frame, e.g. from 350 back to 10.
      float delta = angleValue - ((Number)previous.getValue()).floatValue();
      float startAngle = 0.0F;
      MutableState direction = this.clockwise;
      // the angle wrapped around, so the sweep direction flips
      if (delta < 0.0F) {
         direction.setValue(((Boolean)direction.getValue()).booleanValue() ^ true);
      }

      // Updated every frame, so the next delta is measured from this frame's angle.
      previous.setValue(angle.getValue());
      if (((Boolean)direction.getValue()).booleanValue()) {
         startAngle = ((Number)angle.getValue()).floatValue();
      }

      // With angle 90, clockwise off draws from 0 sweeping 90; clockwise on starts at 90 and
      // sweeps 270, so as the angle rises the arc alternately grows and shrinks.
      float sweepAngle = !((Boolean)direction.getValue()).booleanValue() ? ((Number)angle.getValue()).floatValue() : 360.0F - ((Number)angle.getValue()).floatValue();
      hxa$b context = scope.M();
      // The size taken here goes back through or3.b in finally, which runs even if drawing throws.
      long savedSize = context.d();
      context.a().i();

      try {
         ixa transform = context.a;
         float alphaValue = ((Number)alpha.getValue()).floatValue();
         transform.e(bvu.a(transform.a.d()), alphaValue);
         DrawScope.d0(scope, arcColor, startAngle, sweepAngle, topLeft, arcSize, 0.0F, stroke, 832);
      } finally {
         or3.b(context, savedSize);
      }

      return Unit.INSTANCE;
   }
}
