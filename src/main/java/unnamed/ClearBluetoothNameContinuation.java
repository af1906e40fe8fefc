/*
 * Continuation object for RingConnectActivity.clearBluetoothName. It holds the activity, the value
 * the function was resumed with and its state word. Each resumption stores that value in result
 * and re-enters clearBluetoothName with this same object, so the function reads its saved progress
 * from here instead of from a fresh frame.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity", f = "RingConnectActivity.kt", l = {190}, m = "clearBluetoothName", v = 1)
public final class ClearBluetoothNameContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final RingConnectActivity activity;


    public ClearBluetoothNameContinuation(RingConnectActivity ringConnectActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = ringConnectActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so clearBluetoothName continues from the state kept here
        // instead of starting over.
        this.resumeState |= 0x80000000;
        return RingConnectActivity.clearBluetoothName(this.activity, this);
    }
}
