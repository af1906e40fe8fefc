/*
 * Draw callback that strokes a ring 2 units wide in the held color, then draws a second circle
 * sized by the held border width when that width is above zero. Both holders are read during the
 * draw, so each redraw uses their current values.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircleBorderDrawer implements Function1 {
   public final ValueHolder7 color;
   public final ValueHolder7 borderWidth;

   public CircleBorderDrawer(ValueHolder7 color, ValueHolder7 borderWidth) {
      this.color = color;
      this.borderWidth = borderWidth;
   }

   @Override
   public final Object invoke(Object scope) {
      DrawScopeDefaults drawScope = (DrawScopeDefaults)scope;
      float strokeWidth = drawScope.toPx(2.0F);
      ValueHolder7 color = this.color;
      long colorValue = ((CalendarColor)color.getValue()).value;
      float radius = drawScope.toPx(LoadingIndicatorKt.halfPadding);
      // Subtracting half the stroke keeps the ring's outer edge at the computed radius; for
      // example, a 6px stroke and a 30px radius give a 27px centre line.
      float halfStroke = strokeWidth / 2.0F;
      StrokeOptions stroke = new StrokeOptions(strokeWidth, 0.0F, 0, 0, null, 30);
      DrawScopeDefaults.drawCircle(drawScope, colorValue, radius - halfStroke, 0L, stroke, 108);
      ValueHolder7 borderWidth = this.borderWidth;
      // Only draw the filled circle when the border width is positive
      if (Dp.b(((Dp)borderWidth.getValue()).a, 0.0F) > 0) {
         DrawScopeDefaults.drawCircle(drawScope, ((CalendarColor)color.getValue()).value, drawScope.toPx(((Dp)borderWidth.getValue()).a) - halfStroke, 0L, DefaultFooterModifier.INSTANCE, 108);
      }

      return Unit.INSTANCE;
   }
}
