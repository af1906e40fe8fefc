/*
 * Composable lambda that draws one settings row for each labelled Frequency option and marks the
 * row whose frequency equals the current period. A selected weekly, monthly or custom option gets
 * a summary text of the recurrence rule. Any other selected option gets a shared trailing selected
 * marker instead. Each row's click lambda hands its frequency to the stored action through a
 * remembered OptionSelectLambda.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScheduleOptionsContent implements Function2 {
    /**
     * Each entry pairs a row label with its Frequency, and list order is row order.
     */
    public final List items;
    public final Frequency period;
    public final Context context;
    public final RecurrenceRule settings;
    public final Function1 action;

    public ScheduleOptionsContent(List list, Frequency frequency, Context context, RecurrenceRule recurrenceRule, Function1 singleParamCallback) {
        this.items = list;
        this.period = frequency;
        this.context = context;
        this.settings = recurrenceRule;
        this.action = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context context = this.context;
        RecurrenceRule settings = this.settings;
        Function1 action = this.action;
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Iterator it = this.items.iterator();
            int i = 0;
            while (it.hasNext()) {
                int i2 = i + 1;
                ComposableLambdaImpl trailing = null;
                // Guards the index counter against wrapping past Integer.MAX_VALUE during
                // iteration.
                if (i < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }
                Pair pair = (Pair) it.next();
                String str = (String) pair.first;
                Frequency frequency = (Frequency) pair.second;
                // Reference comparison is enough because Frequency values are enum constants.
                boolean z = frequency == this.period;
                Frequency[] frequencies = {Frequency.Weekly, Frequency.Monthly, Frequency.Custom};
                boolean contains = ArrayUtils2.collectionOf(frequencies).contains(frequency);
                String string;
                if (z && contains) {
                    // Ordinals 3 and 4 have their own summaries; the remaining selectable frequency falls through
                    int ordinal = frequency.ordinal();
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            string = RecurrenceSummary.customSummary(context, settings);
                        } else {
                            string = RecurrenceSummary.monthlySummary(context, settings);
                        }
                    } else {
                        string = RecurrenceSummary.weeklySummary(context, settings);
                    }
                } else {
                    string = null;
                }
                // Options outside the weekly, monthly and custom set get no summary, so a selected
                // one gets selectedContent in its trailing slot instead. Unselected rows keep
                // null.
                if (z && !contains) {
                    trailing = ScheduleOptionSingletons.selectedContent;
                }
                // Every row except the last passes true here. With three items, rows 0 and 1 pass
                // true and row 2 passes false.
                boolean z2 = i != this.items.size() - 1;
                // The click lambda is rebuilt when the action instance or this row's frequency
                // ordinal changes, or on first composition. The non-short-circuit OR runs both
                // checks, so each records its own slot.
                boolean k = composer.changedInstance(action) | composer.changed(frequency.ordinal());
                Object p = composer.rememberedValue();
                if (k || p == Composer.Companion.getEmpty()) {
                    p = new OptionSelectLambda(1, action, frequency);
                    composer.updateRememberedValue(p);
                }
                // contains is passed as a row flag, so weekly, monthly and custom rows are marked
                // differently from the rest whether or not they are selected.
                SettingsComposeKt.SettingsRow(null, null, 0.0f, false, str, null, string, trailing, contains, z2, 0L, 0L, true, (Function0) p, composer, 0, 3072, 6319);
                i = i2;
            }
        } else {
            // When the skip check fails, the earlier rows are kept and none are rebuilt.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
