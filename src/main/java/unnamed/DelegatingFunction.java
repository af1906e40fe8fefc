/*
 * Serves two one-argument callbacks through one class, chosen by kind: kind 0 sets a MutableState
 * to true whatever offset arrives, and every other kind wraps a CompletionReporter in a
 * ReporterEffect.Handle.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelegatingFunction implements Function1 {
   public final int kind;
   public final Object target;

   public DelegatingFunction(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Object invoke(Object argument) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            MutableState state = (MutableState)target;
            Offset offset = (Offset)argument;
            state.setValue(true);
            return Unit.INSTANCE;
         default:
            CompletionReporter reporter = (CompletionReporter)target;
            ((CompositionScope)argument).getClass();
            return new ReporterEffect.Handle(reporter);
      }
   }
}
