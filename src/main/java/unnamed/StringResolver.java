/*
 * Builds a label for a repeat rule from a frequency and an interval using string resources. A null
 * frequency gets one fixed string. Otherwise the frequency's ordinal picks a pair of resource ids:
 * the first is used alone when the interval is 1, and the second is inserted into a count template
 * for any other interval.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function2;

public final class StringResolver implements Function2 {
    public final Context context;

    public StringResolver( Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke( Object frequency, Object interval) {
        String string;
        RepeatRule.Frequency repeatFrequency = (RepeatRule.Frequency) frequency;
        Integer count = (Integer) interval;
        // The interval is unboxed before the frequency check, so a null interval throws even when
        // the frequency is null.
        int intervalValue = count;
        if (repeatFrequency == null) {
            string = this.context.getString(2132020362);
            return string;
        }

        Pair pair2;
        switch (repeatFrequency.ordinal()) {
            case 0:
                pair2 = new Pair<>(2132020355, 2132020426);
                break;
            case 1:
                pair2 = new Pair<>(2132020348, 2132020425);
                break;
            case 2:
                pair2 = new Pair<>(2132020369, 2132020366);
                break;
            case 3:
                pair2 = new Pair<>(2132020358, 2132020387);
                break;
            case 4:
                pair2 = new Pair<>(2132020372, 2132020367);
                break;
            default:
                Assertions.unreachable();
                return null;
        }

        int singularRes = ((Number) pair2.first).intValue();
        int pluralRes = ((Number) pair2.second).intValue();

        if (intervalValue == 1) {
            string = this.context.getString(singularRes);
        } else {
            // For example, ordinal 1 with interval 3 calls getString(2132020356, 3,
            // getString(2132020425)).
            string = this.context.getString(2132020356, count, this.context.getString(pluralRes));
        }
        return string;
    }
}
