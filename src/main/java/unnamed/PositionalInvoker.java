/*
 * Captures the arguments of one option item so a recompose scope can render it again with a new
 * composer. invoke forwards the stored index, label, option, selected state and click callback to
 * AskUserInputUi.renderOptionItem.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PositionalInvoker implements Function2 {
   public final int index;
   public final boolean selected;
   public final Function0 onClick;
   public final AskOption option;
   public final String label;

   // The last argument is not kept; the item is always recomposed with changed flags of 1.
   public PositionalInvoker(int index, String label, AskOption option, boolean selected, Function0 onClick, int changed) {
      this.index = index;
      this.label = label;
      this.option = option;
      this.selected = selected;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // changedArg is only unboxed, so an argument that is not an Integer throws
      // ClassCastException.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // updateChangedFlags is given the constant 1, so the flags passed on are the same on every
      // run.
      int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
      AskUserInputUi.renderOptionItem(this.index, this.label, this.option, this.selected, this.onClick, composer, changedBits);
      return Unit.INSTANCE;
   }
}
