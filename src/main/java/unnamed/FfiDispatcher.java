package unnamed;

import com.prirelia.ring.internal.FfiRingScanner;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback that either calls into the ring scanner FFI or maps an index.
 */
public final class FfiDispatcher implements Function2 {
  public final int opcode;

  public FfiDispatcher(int opcode) {
    this.opcode = opcode;
  }

  @Override
  public final Object invoke(Object handle, Object callStatus) {
    // Opcode 0 expects a Long handle and a call status. Any other opcode expects an IndexMapper
    // and an Integer index.
    switch (opcode) {
      case 0:
        return FfiRingScanner.stopScanComplete((Long) handle, (UniffiRustCallStatus) callStatus);
      default:
        return ((IndexMapper) handle).mapIndex((Integer) callStatus);
    }
  }
}
