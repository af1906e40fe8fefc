/*
 * Draws the try-again string in the secondary text color, as a composable lambda of a receiver, a
 * composer and change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import com.lorleto.prirelia.R;

public final class TryAgainText implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        fur receiver = (fur) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // Throws on a null receiver before anything is drawn.
        receiver.getClass();
        // When the flags allow skipping, the composer jumps past the group and the earlier text
        // stays.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            ComposeUnits.text(StringResources_androidKt.stringResource(R.string.try_again, composer, 0), null, ColorResources_androidKt.colorResource(R.color.textSecondary, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
