/*
 * Composable slot lambda that shows one string resource as text, using its FloatFrameMapper
 * argument only for a null check.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.StringResources_androidKt;

public final class TextLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatFrameMapper floatFrameMapper = (FloatFrameMapper) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        floatFrameMapper.getClass();
        // (intValue & 17) == 16 marks nothing as changed, the only case in which shouldExecute may
        // skip; bit 0 is handed on.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Only the resolved string is supplied; every other text parameter is a placeholder
            // value paired with the trailing default mask.
            ComposeUnits.text(StringResources_androidKt.stringResource(2132019812, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
