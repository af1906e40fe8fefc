package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A connect-screen button that does nothing (RingConnectAction's remembered no-op). */
public final class RingConnectNoOp3 implements Function0 {

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
