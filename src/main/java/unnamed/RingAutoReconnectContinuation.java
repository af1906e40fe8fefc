/*
 * Keeps a suspended reconnect loop's locals between suspension points, including device lists and
 * sets, an iterator, the current address, attempt and index counters, flags and a delay. On
 * resume, invokeSuspend stores the incoming result, sets the sign bit of state, and calls
 * reconnectLoop again with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of RingAutoReconnectLoop.run().
@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingAutoReconnectLoop", f = "RingAutoReconnectLoop.kt", l = {129, 145, 158, 171, 179, 192}, m = "run", v = 1)
public final class RingAutoReconnectContinuation extends ContinuationImpl {
    public List devices;
    public Set foundDevices;
    public Set knownDevices;
    public List queue;
    public Iterator iterator;
    public String address;
    public int attempt;
    public int index;
    public boolean connected;
    public boolean stopping;
    public long delayMillis;
    public Object result;
    public int state;
    public final DeviceReconnector reconnector;

    public RingAutoReconnectContinuation(DeviceReconnector deviceReconnector, ContinuationImpl continuation) {
        super(continuation);
        reconnector = deviceReconnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Following the Kotlin coroutine convention, the sign bit marks a resumed call rather than
        // a fresh one.
        state |= Integer.MIN_VALUE;
        return reconnector.reconnectLoop(null, this);
    }
}
