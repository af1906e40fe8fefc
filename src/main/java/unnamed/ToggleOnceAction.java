/*
 * Click action that runs onClick only while visibleState holds true, switching it to false first.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOnceAction implements Function0 {
   public final Function0 onClick;
   public final MutableState visibleState;


   public ToggleOnceAction(Function0 onClick, MutableState visibleState) {
      this.onClick = onClick;
      this.visibleState = visibleState;
   }

   @Override
   public final Object invoke() {
      MutableState state = this.visibleState;
      // Clearing the flag before calling onClick means a repeated or re-entrant call does nothing
      // until something sets the state back to true.
      if(((Boolean)state.getValue()).booleanValue()) {
         state.setValue(Boolean.valueOf(false));
         this.onClick.invoke();
      }

      return Unit.INSTANCE;
   }
}
