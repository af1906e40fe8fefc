/*
 * Resets a list selection by setting the items state to the shared empty list and the selected
 * index to -1, which matches no valid position.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
   public final MutableState items;
   public final MutableState selectedIndex;

   public StateResetAction(MutableState items, MutableState selectedIndex) {
      this.items = items;
      this.selectedIndex = selectedIndex;
   }

   @Override
   public final Object invoke() {
      EmptyList emptyList = EmptyList.INSTANCE;
      this.items.setValue(emptyList);
      // The items are cleared first, so anything reading between the two writes sees an empty list
      // with the old index.
      Integer noSelection = -1;
      this.selectedIndex.setValue(noSelection);
      return Unit.INSTANCE;
   }
}
