/*
 * Keeps the state of a suspended onBluetoothRadio call on CardDeviceManagerHolder. Its fields hold
 * a device, two strings, an iterator and an int between suspensions, and label records where to
 * resume. invokeSuspend stores the incoming result and calls onBluetoothRadio again with this
 * object.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardDeviceManagerHolder", f = "CardDeviceManagerHolder.kt", l = {426, 453, 461}, m = "onBluetoothRadio", v = 1)
public final class BluetoothRadioContinuation extends ContinuationImpl {
    public CardDevice L$0;
    public String L$1;
    public Iterator L$2;
    public String L$3;
    public int I$0;
    public int label;
    public Object result;
    public final CardDeviceManagerHolder this$0;

    public BluetoothRadioContinuation(CardDeviceManagerHolder cardDeviceManagerHolder, Continuation<? super BluetoothRadioContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = cardDeviceManagerHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, which is the usual Kotlin coroutine
        // signal that onBluetoothRadio is resuming with this continuation.
        this.label |= Integer.MIN_VALUE;
        return CardDeviceManagerHolder.onBluetoothRadio(this.this$0, null, this);
    }
}
