/*
 * No-argument callback that sets a boolean state chosen by mode. Mode 0 sets the StateHolder
 * target to false, mode 1 sets it to true, and any other mode sets isRefreshing of a
 * ChatHistoryState target to false.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
   public final int mode;
   public final Object target;

   public FlagSetter(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }
    @Override
   public final Object invoke() {
      int mode = this.mode;
      Object target = this.target;
      StateHolder state;
      // The runtime type of target must match the mode, or the cast throws ClassCastException.
      switch (mode) {
         case 0:
            state = (StateHolder)target;
            state.setValue(false);
            return Unit.INSTANCE;
         case 1:
            state = (StateHolder)target;
            int flags = PdfViewerActivity.NO_FLAGS;
            state.setValue(true);
            return Unit.INSTANCE;
         default:
            ((ChatHistoryState)target).isRefreshing.setValue(false);
            return Unit.INSTANCE;
      }
   }
}
