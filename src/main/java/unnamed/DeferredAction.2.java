/*
 * Runs one of two deferred actions selected by the kind code, reading its inputs from the two
 * captured objects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.pager.PagerState;

public final class DeferredAction implements Function0 {
    public final Object first;
    public final PagerState second;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                PagerState state = (tde) this.second;
                int defaultValue = CalendarSearchActivity.DEFAULT_VALUE;
                SearchFilter searchFilter = state.k() == 1 ? SearchFilter.TODOS : SearchFilter.ALL;
                // The filter travels as its enum name under the calendar_search_filter extra, so
                // the receiving screen must parse that same name.
                context.startActivity(new Intent(context, CalendarSearchActivity.class).putExtra("calendar_search_filter", searchFilter.name()));
                return Unit.INSTANCE;
            default:
                // Any other kind reads the current value from the first object and builds an h5p
                // from the pager state, that value, and a key index map derived from both.
                e5p content = (e5p) ((sle) this.first).getValue();
                l7m keyIndexMap = new l7m((b8j) this.second.d.f.getValue(), content);
                return new h5p(this.second, content, keyIndexMap);
        }
    }

    public DeferredAction(Object first, PagerState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
