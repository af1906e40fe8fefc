/*
 * Combine transform that pairs a device name with its reconnect state. Each invoke creates a new
 * instance, copies the connection state and the connected and reconnecting flags into it, and runs
 * invokeSuspend at once. invokeSuspend returns a Pair of deviceName and a new ReconnectState with
 * no suspension point in between.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingDeviceManagerHolder$reconnectStates$1$1$1", f = "RingDeviceManagerHolder.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ReconnectStatesLambda extends SuspendLambda implements CombineTransform {
  public ConnectionState2 state;
  public boolean connected;
  public boolean reconnecting;
  public final String deviceName;

  public ReconnectStatesLambda(final String deviceName, final Continuation<? super ReconnectStatesLambda> continuation) {
    // An arity of 4 matches the three combined values plus the continuation.
    super(4, (Continuation) continuation);
    this.deviceName = deviceName;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    final ConnectionState2 state = (ConnectionState2) p1;
    final boolean connected = (Boolean) p2;
    final boolean reconnecting = (Boolean) p3;
    final Continuation continuation = (Continuation) p4;
    // A new instance per call keeps each emission's values apart from other calls.
    final ReconnectStatesLambda lambda = new ReconnectStatesLambda(deviceName, continuation);
    lambda.state = state;
    lambda.connected = connected;
    lambda.reconnecting = reconnecting;
    return lambda.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    final ConnectionState2 state = this.state;
    final boolean connected = this.connected;
    final boolean reconnecting = this.reconnecting;
    // Rethrows the failure if the lambda was resumed with one; otherwise the stored values are
    // used.
    ResultKt.throwOnFailure($result);
    return new Pair<>(deviceName, new ReconnectState(state, connected, reconnecting));
  }
}
