/*
 * Composable lambda that shows a DownloadingDialog for the captured cache key, with a remembered
 * ResetAction3 built from the loading state as the dialog's callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateRestoreEffect implements Function2 {
    public final String cacheKey;
    public final SnapshotState loading;

    public StateRestoreEffect(String cacheKey, SnapshotState loading) {
        this.cacheKey = cacheKey;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        // Bits of the flags argument decide whether this group runs. For example, flags = 2 gives
        // (2 & 3) == 2, so the first argument is false and the composer may skip to the group's
        // end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            SnapshotState loading = this.loading;
            boolean changed = composer.changedInstance(loading);
            Object remembered = composer.rememberedValue();
            // ResetAction3 is rebuilt only when a different loading instance arrives or the slot
            // is still empty, so recompositions reuse the same callback object.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ResetAction3(loading, 0);
                composer.updateRememberedValue(remembered);
            }
            DownloadingDialogKt.DownloadingDialog(0, composer, (Function0) remembered, this.cacheKey);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
