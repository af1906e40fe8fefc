/*
 * Composable content that shows a single line of text read from a string resource, coloured from a
 * color resource, at 17 sp. The FloatFrameMapper argument is only checked for null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class DialogContentLambda2 implements Function3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        FloatFrameMapper floatFrameMapper = (FloatFrameMapper) p0;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        floatFrameMapper.getClass();
        // When shouldExecute declines, skipToGroupEnd keeps the text emitted last time instead of
        // reading the resources again.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ComposeUnits.text(Field25519.stringResource(2132017322, composer), null, ColorResources_androidKt.colorResource(2131099779, composer, 0), TextUnitKt.getSp(17), null, null, null, TextUnitKt.getSp(0), null, null, 0L, 0, false, 0, 0, null, null, composer, 12585984, 0, 130930);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
