/*
 * Suspension state for CardFirmwareUpdater.verifyAfterReboot: its fields keep the function's
 * locals between suspension points, and label records where to resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardFirmwareUpdater", f = "CardFirmwareUpdater.kt", l = {397, 405, 408,
        417, 418}, m = "verifyAfterReboot", v = 1)
public final class VerifyAfterRebootContinuation extends ContinuationImpl {
    public CardLink link;
    public String firmwareVersion;
    public FirmwareImage image;
    public Function0 onProgress;
    public DeviceInfo deviceInfo;
    public String expectedVersion;
    public long startTime;
    public int attempt;
    public Object result;
    public int label;
    public final CardFirmwareUpdater updater;

    public VerifyAfterRebootContinuation(CardFirmwareUpdater updater, ContinuationImpl completion) {
        super(completion);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so verifyAfterReboot takes its
        // state from this object rather than from the null and zero arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return CardFirmwareUpdater.verifyAfterReboot(this.updater, null, 0L, null, null, this);
    }
}
