/*
 * No-argument callback with two behaviors chosen by kind: checking an OTA target against the
 * updater's current task id, or storing a date into a mutable state.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ValueLambda implements NoParamCallback {
    public final int kind;
    public final java.lang.Object first;
    public final java.lang.Object second;

    public ValueLambda(int type, java.lang.Object first, java.lang.Object second) {
        kind = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0:
                // True when the target does not match the stored task id.
                return java.lang.Boolean.valueOf(!DownloadTaskUtils.matchesTaskId((CardOtaTarget) first, ((CardFirmwareUpdater) second).accountProvider.store.taskId()));
            default:
                java.time.LocalDate localDate = (java.time.LocalDate) first;
                ((MutableState) second).setValue(localDate);
                Unit unitValue = Unit.INSTANCE;
                return unitValue;
        }
    }
}
