/*
 * With kind 0, advances a YearMonth by one month, so December rolls into January of the next year.
 * Any other kind formats a Byte as two lowercase hex digits.
 */
package unnamed;

import java.time.YearMonth;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class MonthShiftOrHexFormatter implements Function1 {
    public final int kind;

    public MonthShiftOrHexFormatter(int i) {
        this.kind = i;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                YearMonth month = (YearMonth) obj;
                return month.plusMonths(1L);
            default:
                Byte b = (Byte) obj;
                // For example, 10 gives "0a" and -1 gives "ff", because %x on a Byte uses its
                // unsigned value.
                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
        }
    }
}
