/*
 * Stateless composable function, shared through INSTANCE, that resolves the green_crystal color
 * resource and returns it wrapped in a CalendarColor; ScheduleOption.Later uses it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class LaterColorProvider implements Function2 {
    public static final LaterColorProvider INSTANCE = new LaterColorProvider();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The start and end calls must pair around the lookup so the replace group stays balanced
        // in the composition.
        composer.startReplaceGroup(360498605);
        long color = ColorResources_androidKt.colorResource(com.lorleto.prirelia.R.color.green_crystal, composer, 0);
        composer.endReplaceGroup();
        return new CalendarColor(color);
    }
}
