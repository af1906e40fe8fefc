package unnamed;

import kotlin.Unit;

public final class VoidAction implements ThunkCallback {
  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
