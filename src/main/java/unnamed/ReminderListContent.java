/*
 * Composable content for a BoxScope that stacks two ContentLayout sections with a 10-unit spacer
 * between them. The first section is the reminder calendar content for the stored date range,
 * context, items, entries, scale, index, date and settings. The second is a skeleton built from
 * the date range, items, entries and scale. Both sections get the same alignment from
 * ResourceRegistry.Defaults through an AlignElement on the box modifier. The captured fields are
 * passed unchanged into both children.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;

public final class ReminderListContent implements Function3 {
    public final CalendarDateRange dateRange;
    public final Context context;
    public final List items;
    public final ArrayList entries;
    public final float scale;
    public final int index;
    public final LocalDate date;
    public final CalendarSettings settings;

    public ReminderListContent(CalendarDateRange dateRange, Context context, List items, ArrayList entries, float scale, int index, LocalDate date, CalendarSettings settings) {
        this.dateRange = dateRange;
        this.context = context;
        this.items = items;
        this.entries = entries;
        this.scale = scale;
        this.index = index;
        this.date = date;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The third argument, the changed flags, is never read, and no skip check is made, so this
        // body runs on every invocation.
        BoxScope box = (BoxScope) object;
        Composer composer = (Composer) object2;
        ResourceRegistry.Defaults alignment = ResourceRegistry.Defaults.INSTANCE;
        CalendarDateRange dateRange = this.dateRange;
        List items = this.items;
        ArrayList entries = this.entries;
        float scale = this.scale;
        // Each section is wrapped by rememberRestartable under its own fixed integer key; the two
        // keys differ.
        ContentLayoutComposable.ContentLayout(box.modifier().then(new AlignElement(alignment)), 0, 0,
                RememberUtilsKt.rememberRestartable(-891681574, true, new ReminderCalendarContent(dateRange, context, items, entries, scale, index, date, settings), composer),
                composer, 3072, 6);
        // The spacer call sits between the two layouts, so the order of these three calls is the
        // vertical order on screen.
        TextHelper.spacer(DimensionHelper.height(10.0F), composer, 0);
        ContentLayoutComposable.ContentLayout(box.modifier().then(new AlignElement(alignment)), 0, 0,
                RememberUtilsKt.rememberRestartable(-114176047, true, new SkeletonComposable(dateRange, items, entries, scale), composer),
                composer, 3072, 6);
        return Unit.INSTANCE;
    }
}
