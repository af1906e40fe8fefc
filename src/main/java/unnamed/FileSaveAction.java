/*
 * Redraws a settings row from the stored id, overwrite flag and completion callback whenever
 * Compose restarts it. The caller's change bits are discarded and a constant flag is passed
 * instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FileSaveAction implements BiParamCallback {
    public final String id;
    public final boolean overwrite;
    public final Function0 onDone;

    /**
     * The leading int is not kept.
     */
    public FileSaveAction(int i, Function0 thunkCallback, String str, boolean z) {
        this.id = str;
        this.overwrite = z;
        this.onDone = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The arguments follow SettingRow's order (flags, composer, callback, id, flag), not the
        // field order.
        HotWordsSheets.SettingRow(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onDone, this.id, this.overwrite);
        return Unit.INSTANCE;
    }
}
