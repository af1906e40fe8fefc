/*
 * Continuation for the device-list fetch suspend function. It keeps the last resumed result, a
 * device-list state and the resume label, and each resumption re-enters refreshDevices with this
 * object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.account.AccountDeviceActivityKt", f = "AccountDeviceActivity.kt", l = {123}, m = "AccountDevicePage$lambda$0$fetchDeviceList", v = 1)
public final class AccountDeviceFetchContinuation extends ContinuationImpl {
    public Object result;
    public DeviceListState state;
    public int label;

    public AccountDeviceFetchContinuation(Continuation continuation3) {
        super(continuation3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells refreshDevices that this continuation is being
        // resumed, so it reuses it instead of wrapping a new one; the null arguments are not
        // needed on that path.
        this.label |= Integer.MIN_VALUE;
        return AccountDeviceKt.refreshDevices(null, null, this);
    }
}
