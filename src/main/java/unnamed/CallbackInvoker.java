/*
 * No-argument Kotlin callback that pauses the held PlayerController on each call and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
  public final PlayerController target;

  public CallbackInvoker(PlayerController target) {
    super();
    this.target = target;
  }

  @Override
  public final Object invoke() {
    target.pause();
    return Unit.INSTANCE;
  }
}
