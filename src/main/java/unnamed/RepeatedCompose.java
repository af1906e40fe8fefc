/*
 * Composable content lambda for calendar widget items. For each of the placement's itemCount slots
 * it emits a Content node, with a modifier from the layout scope sized to itemSize. Its body is a
 * remembered restartable PlacementItemLambda for that slot index.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RepeatedCompose implements Function3 {
    public final Context context;
    public final float scale;
    public final CalendarWidgetEntry entry;
    public final CalendarWidgetPlacement state;

    /**
     * The parameter order differs from the field order: f becomes scale.
     */
    public RepeatedCompose(float f, CalendarWidgetEntry calendarWidgetEntry, CalendarWidgetPlacement calendarWidgetPlacement, Context context) {
        this.state = calendarWidgetPlacement;
        this.entry = calendarWidgetEntry;
        this.context = context;
        this.scale = f;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        layoutScope.getClass();
        CalendarWidgetPlacement calendarWidgetPlacement = this.state;
        // itemCount is read once before the loop. Zero or a negative count emits nothing.
        int i = calendarWidgetPlacement.itemCount;
        for (int i2 = 0; i2 < i; i2++) {
            // Each pass builds a new PlacementItemLambda with its own index i2 under the fixed
            // key, while the flags 384 and 2 are passed to Content unchanged.
            LayoutHostKt.Content(DimensionHelper.withSize(layoutScope.modifier(), calendarWidgetPlacement.itemSize), null, RememberUtilsKt.rememberRestartable(-761098553, true, new PlacementItemLambda(i2, calendarWidgetPlacement, this.entry, this.context, this.scale), composer), composer, 384, 2);
        }
        return Unit.INSTANCE;
    }
}
