package unnamed;

@u6e(
    c = "com.lorleto.prirelia.common.ring.RingDeviceManagerHolder",
    f = "RingDeviceManagerHolder.kt",
    l = {1072, 1075, 1076},
    m = "disconnectLocked",
    v = 1)
public final class DisconnectLockedContinuation extends bdd {
  public Object result;
  public int stateFlags;
  public String deviceId;

  public final RingDeviceManagerHolder holder;

  public DisconnectLockedContinuation(RingDeviceManagerHolder ringDeviceManagerHolder, bdd continuation) {
    super(continuation);
    this.holder = ringDeviceManagerHolder;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.stateFlags |= Integer.MIN_VALUE;
    return this.holder.disconnectLocked(null, this);
  }
}
