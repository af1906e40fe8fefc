/*
 * Composable section body that splits the captured items into at most eight chunks and renders
 * each chunk with CalendarWidgetUi.DaySection for the captured date.
 */
package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

public final class DateGroupRenderer implements Function3 {
    public final List items;
    public final LocalDate date;

    public DateGroupRenderer(List items, LocalDate date) {
        this.items = items;
        this.date = date;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Transformer $this$DaySection_u24lambda_u243_u24lambda_u242 = (Transformer) p1;
        Composer $composer = (Composer) p2;
        ((Integer) p3).getClass();
        $this$DaySection_u24lambda_u243_u24lambda_u242.getClass();
        // The chunk size is size/8 rounded up, which caps the number of groups at 8. For example,
        // 20 items give a chunk size of 3 and 7 groups.
        Iterable groupedSpans = CollectionsKt.chunked(this.items, (this.items.size() + 7) / 8);
        for (List grid : (ArrayList<List>) groupedSpans) {
            CalendarWidgetUi.DaySection(grid, this.date, $composer, 0);
        }
        return Unit.INSTANCE;
    }
}
