/*
 * The behavior depends on kind. 0 disables the target as a ToolbarStateHolder and returns Unit.
 * Any other value treats the target as a ScreenHolder and returns the string form of the current
 * activity's eventSender.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction3 implements Function0 {
  public final int kind;
  public final Object target;

  public SwitchAction3(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object target = this.target;
    // The target must match the kind, or the cast throws ClassCastException.
    switch (kind) {
      case 0: {
        ((ToolbarStateHolder) target).setEnabled(false);
        return Unit.INSTANCE;
      }
      default: {
        return ((ScreenHolder) target).host.activity.current().eventSender.toString();
      }
    }
  }
}
