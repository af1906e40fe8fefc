/*
 * Composable lambda that renders the calendar activity content with the stored flag and three
 * callbacks, passing along the Composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskInvoker implements Invokable2 {
  public final Function0 mask;
  public final boolean update;
  public final Function0 load;
  public final Function0 save;

  public TaskInvoker(boolean update, Function0 mask, Function0 load,
      Function0 save, int changed) {
    this.update = update;
    this.mask = mask;
    this.load = load;
    this.save = save;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    // The first argument is the Composer, and the second is never read.
    Composer composer = (Composer) o;
    // Change flags are recomputed from the constant 49 on every call.
    int changed = ChangedFlags.update(49);
    CalendarActivityKt.render(this.update, this.mask, this.load, this.save, composer, changed);
    return Unit.INSTANCE;
  }
}
