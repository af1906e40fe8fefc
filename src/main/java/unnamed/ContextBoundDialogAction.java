/*
 * A composable content lambda that shows a single text element whose string is looked up through
 * the captured Context with an empty argument array; its first argument is only null-checked and
 * otherwise unused.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContextBoundDialogAction implements Function3 {
    public final Context context;

    public ContextBoundDialogAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatFrameMapper floatFrameMapper = (FloatFrameMapper) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Object[] args = new Object[0];
        floatFrameMapper.getClass();
        // shouldExecute receives whether the flag bits masked by 17 differ from 16, together with
        // the lowest bit; when it returns false the group is skipped and nothing new is emitted.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            String string = LocaleUtilsKt.getLocalizedString(this.context, 2132017995, args);
            // Only the string is passed explicitly; the final mask has every bit but the lowest
            // set, which leaves each remaining parameter at its default.
            ComposeUnits.text(string, null, 0x0L, 0x0L, null, null, null, 0x0L, null,
                    null, 0x0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
