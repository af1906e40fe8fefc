/*
 * Restart callback for the status composable. It keeps every argument of one StatusContent call in
 * final fields. When invoked with a composer, it calls FirmwareUpdateScreen.StatusContent again
 * with the same values, that composer and adjusted change flags, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class FirmwareUpdateScreenLambda implements TwoArgFunction {
    public final StatusInfo info;
    public final String versionName;
    public final Integer titleResId;
    public final boolean updateAvailable;
    public final long backgroundColor;
    public final long contentColor;
    public final long accentColor;
    public final int changed;
    public final int defaults;

    public FirmwareUpdateScreenLambda(StatusInfo info, String versionName, Integer titleResId, boolean updateAvailable,
            long backgroundColor, long contentColor, long accentColor, int changed, int defaults) {
        this.info = info;
        this.versionName = versionName;
        this.titleResId = titleResId;
        this.updateAvailable = updateAvailable;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.accentColor = accentColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // ORing 1 sets bit 0, the bit these composables pass to shouldExecute as dirty & 1, before
        // ChangedFlags.update adjusts the value. The stored changed field is never modified, so
        // every restart starts from the same flags, and changedArg is not read.
        int updatedChanged = ChangedFlags.update(this.changed | 1);
        FirmwareUpdateScreen.StatusContent(this.info, this.versionName, this.titleResId, this.updateAvailable,
                this.backgroundColor, this.contentColor, this.accentColor, (Composer) composer, updatedChanged,
                this.defaults);
        return Unit.INSTANCE;
    }
}
