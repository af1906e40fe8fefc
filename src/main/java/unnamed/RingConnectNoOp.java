/*
 * Zero-argument callback that returns Unit.INSTANCE on each call.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RingConnectNoOp implements Function0 {

  @Override
  public final Object invoke() {
    int request = RingConnectActivity.DEFAULT_REQUEST;
    return Unit.INSTANCE;
  }
}
