/*
 * Composable body that draws a 30-unit icon tinted from a color resource, choosing one icon when
 * the recorder status is PAUSED and another for every other status.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class PauseIconLambda implements Function2 {
    public final MutableState status;

    public PauseIconLambda(MutableState mutableState) {
        this.status = mutableState;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            int groupKey;
            int iconRes;
            // The state is read during composition, so a status change recomposes this icon.
            if (this.status.getValue() == RecorderStatus.PAUSED) {
                // Each branch passes its own group key, so the two icon loads stay separate groups
                // in the composer.
                groupKey = 506184942;
                iconRes = 2131231429;
            } else {
                groupKey = 506310926;
                iconRes = 2131231431;
            }
            IconDisplay.show(IconPainters.load(composer, groupKey, iconRes, composer, 0), null, ComposeUnits.size(Modifier.Companion, 30.0f), ColorResources_androidKt.colorResource(2131099920, composer, 0), composer, 440, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
