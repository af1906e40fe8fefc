/*
 * Composable wrapper that invokes the passed content with the composer and flag bits 1–3 (flags &
 * 14), unless the composer lets the group be skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentWrapper3 implements Function3 {
  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
      Function2 content = (Function2) o;
      Composer composer = (Composer) o1;
    int intValue = (Integer) o2;
    // Bits 1–2 being unset means content's change is unknown, so the composer is asked and 4
    // (changed) or 2 (unchanged) is recorded.
    if ((intValue & 6) == 0) {
      intValue |= composer.changed(content) ? 4 : 2;
    }
    if (!composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
      composer.skipToGroupEnd();
    } else {
      content.invoke(composer, intValue & 14);
    }
    return Unit.INSTANCE;
  }
}
