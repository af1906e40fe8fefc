package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;

public final class RingConnectNoOp implements ThunkCallback {

  @Override
  public final Object invoke() {
    int request = RingConnectActivity.DEFAULT_REQUEST;
    return UnitValue.UNIT;
  }
}
