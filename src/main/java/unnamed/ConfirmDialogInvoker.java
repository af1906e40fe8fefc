/*
 * Composable lambda body that takes a FloatFrameMapper receiver, a Composer and change flags.
 * Unless Compose allows a skip, it draws a labeled arrow using the drawer "move up" string and the
 * keysNeushift color.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;
import com.lorleto.prirelia.R;

public final class ConfirmDialogInvoker implements Function3 {
    @Override
    public final Object invoke(Object obj, Object composerObj, Object changed) {
        FloatFrameMapper floatFrameMapper = (FloatFrameMapper) obj;
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) changed;
        // getClass serves only as a null check: a null receiver throws NullPointerException before
        // anything is composed.
        floatFrameMapper.getClass();
        // Only bits 0 and 4 of the flags are tested. For example, changed = 16 gives 16 & 17 = 16,
        // so shouldExecute may skip, while changed = 1 gives 1, so the work runs. The low bit is
        // passed on as well.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            NoteDrawerUi.labeledArrow(Field25519.stringResource(R.string.drawer_arrow_move_up, composer), ColorResources_androidKt.colorResource(R.color.keysNeushift, composer, 0), false, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
