/*
 * Restart lambda that captures every argument of ProgressPanel together with its change flags.
 * Each invoke calls ProgressPanel again with the same captured values and the given composer, so
 * the panel is recomposed from the state of its original call.
 */
package unnamed;

import com.prirelia.ring.sdk.ConnectionState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.prirelia.ring.sdk.RingEvent;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls ProgressPanel with the captured arguments.
 */
public final class OtaUpdateContent implements Function2 {
    public final ConnectionState ringState;
    public final RingEvent.OtaProgress progress;
    public final boolean showProgressBar;
    public final String version;
    public final boolean forceUpdate;
    public final String firmwareName;
    /**
     * The array is held by reference, so changes made to it elsewhere show up in the next
     * recomposition.
     */
    public final byte[] checksum;
    public final boolean batteryLow;
    public final String hint;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int flags;

    public OtaUpdateContent(ConnectionState ringState, RingEvent.OtaProgress progress, boolean showProgressBar, String version, boolean forceUpdate, String firmwareName, byte[] checksum, boolean batteryLow, String hint, Function0 onConfirm, Function0 onCancel, int flags) {
        this.ringState = ringState;
        this.progress = progress;
        this.showProgressBar = showProgressBar;
        this.version = version;
        this.forceUpdate = forceUpdate;
        this.firmwareName = firmwareName;
        this.checksum = checksum;
        this.batteryLow = batteryLow;
        this.hint = hint;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer object = (Composer) o;
        int i = (Integer) o1;
        // The incoming flags i are ignored. The stored flags are reused with bit 0 set, and
        // updateChangedFlags adjusts them before the call.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RingOtaComposables.ProgressPanel(this.ringState, this.progress, this.showProgressBar, this.version, this.forceUpdate, this.firmwareName, this.checksum, this.batteryLow, this.hint, this.onConfirm, this.onCancel, object, i2);
        return Unit.INSTANCE;
    }
}
