/*
 * A callback that writes each received DragEvent2 into a Compose state, so readers of that state
 * see the latest event.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
   public final MutableState state;

   public StateSetter(MutableState state) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      // A value that is not a DragEvent2 fails the cast.
      this.state.setValue((DragEvent2)value);
      return Unit.INSTANCE;
   }
}
