/*
 * Drawing callback that dismisses its Dismissable target and then draws a rounded rectangle on it.
 * The rectangle is filled with a linear gradient built from two colors made from the stored ids.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObcPairInitializer implements Function1 {
    public final long firstId;
    public final long secondId;

    public ObcPairInitializer(long firstId, long secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Dismissable, and dismiss runs before any drawing.
        Dismissable target = (Dismissable) value;
        target.dismiss();

        // The colors are listed with firstId first and secondId second.
        List colors = ListFactory.listOf(new CalendarColor[]{new CalendarColor(firstId), new CalendarColor(secondId)});

        DrawScopeDefaults.drawRoundRect2(
            target,
            new LinearGradientShaderBrush(colors, null, 0L, 9187343241974906880L),
            0L,
            0L,
            0.0F,
            null,
            null,
            5,
            62
        );

        return Unit.INSTANCE;
    }
}
