package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Offset callback that ignores its value and returns Unit, used where a handler is required but no
 * reaction is wanted.
 */
public final class NoOpSmoConsumer implements Function1 {
   @Override
   public final Object invoke(Object value) {
      Offset offset = (Offset)value;
      return Unit.INSTANCE;
   }
}
