/*
 * Composable lambda body that shows NoteDrawerUi.labeledArrow with a string resource and a color
 * resource, or skips to its group end when the composer says not to execute.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class PermissionDialogFunction implements Function3 {

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        FloatFrameMapper scope = (FloatFrameMapper) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        scope.getClass();
        // With changed 16, (16 & 17) is 16, so the first flag is false; the low bit is passed as
        // the second argument.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            NoteDrawerUi.labeledArrow(Field25519.stringResource(2132019878, composer), ColorResources_androidKt.colorResource(2131099816, composer, 0), false, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
