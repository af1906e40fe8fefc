/*
 * Confirm action for a dialog: it hands dismissState to AskUiKt.dispatchCurrentText, marks
 * visibleState true and then runs onConfirm, in that order.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskUiKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogAction2 implements Function0 {

   public final MutableState visibleState;
   public final Function0 onConfirm;
   public final ReorderTracker scope;
   public final MutableState dismissState;

   public ConfirmDialogAction2(MutableState visibleState, Function0 onConfirm,
         ReorderTracker scope, MutableState dismissState) {
      this.visibleState = visibleState;
      this.onConfirm = onConfirm;
      this.scope = scope;
      this.dismissState = dismissState;
   }

   @Override
   public Object invoke() {
      AskUiKt.dispatchCurrentText(scope, dismissState);
      // The state is set before onConfirm runs, so the callback already sees visibleState as true.
      visibleState.setValue(Boolean.TRUE);
      onConfirm.invoke();
      return Unit.INSTANCE;
   }
}
