package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskUiKt;

public final class ConfirmDialogAction2 implements ThunkCallback {

   public final MutableState visibleState;
   public final ThunkCallback onConfirm;
   public final ReorderTracker scope;
   public final MutableState dismissState;

   public ConfirmDialogAction2(MutableState visibleState, ThunkCallback onConfirm,
         ReorderTracker scope, MutableState dismissState) {
      this.visibleState = visibleState;
      this.onConfirm = onConfirm;
      this.scope = scope;
      this.dismissState = dismissState;
   }

   @Override
   public Object invoke() {
      AskUiKt.dispatchCurrentText(scope, dismissState);
      visibleState.setValue(Boolean.TRUE);
      onConfirm.invoke();
      return UnitValue.UNIT;
   }
}
