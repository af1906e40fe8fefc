/*
 * Restart callback that draws DateText again with the captured text, date and month flag, passing
 * the captured default mask unchanged and the captured changed flags with bit 0 set, as adjusted
 * by updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextMeasureAction implements Function2 {
   public final String $beforeText;
   public final long $eventDate;
   public final boolean $isCurrentMonth;
   public final int $changed;
   public final int $default;

   /**
    * The constructor takes changed and defaults before isCurrentMonth, unlike the field order.
    */
   public TextMeasureAction(String beforeText, long eventDate, int changed, int defaults, boolean isCurrentMonth) {
      super();
      this.$beforeText = beforeText;
      this.$eventDate = eventDate;
      this.$isCurrentMonth = isCurrentMonth;
      this.$changed = changed;
      this.$default = defaults;
   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      Composer composerInstance = (Composer) composer;
      ((Integer) changedFlags).getClass();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      DateTextKt.DateText(this.$beforeText, this.$eventDate, this.$isCurrentMonth, composerInstance, updatedFlags, this.$default);
      return Unit.INSTANCE;
   }
}
