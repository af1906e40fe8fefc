/*
 * Called with an index into a list of years, it moves the (year, month, day) triple held in a
 * MutableState to that year. It pulls the month and day back so the date stays a real calendar
 * day, then fires a long vibration.
 */
package unnamed;

import android.os.Vibrator;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DayRangeUpdater implements Function1 {
    public final MutableState monthState;
    public final List months;
    public final LocalDate today;
    public final Vibrator vibrator;

    public DayRangeUpdater(MutableState monthState, List months, LocalDate today, Vibrator vibrator) {
        this.monthState = monthState;
        this.months = months;
        this.today = today;
        this.vibrator = vibrator;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = (Integer) obj;
        MutableState mutableState = this.monthState;
        RankedItem current = (RankedItem) mutableState.getValue();
        ((Number) current.prevName).intValue();
        int month = ((Number) current.prevScore).intValue();
        int day = ((Number) current.id).intValue();
        List list = this.months;
        LocalDate localDate = this.today;
        // Month and day are capped so the selected date never lies after today.
        int cappedMonth = Math.min(month, ((Number) list.get(index)).intValue() == localDate.getYear() ? localDate.getMonthValue() : 12);
        int year = ((Number) list.get(index)).intValue();
        int lastDay = YearMonth.of(year, cappedMonth).lengthOfMonth();
        // In today's own month, the last selectable day is today's day number, e.g. 15 instead of
        // 31.
        if (year == localDate.getYear() && cappedMonth == localDate.getMonthValue()) {
            lastDay = localDate.getDayOfMonth();
        }
        // The day becomes the smaller of the stored day and lastDay, and lastDay is already within
        // the month's length, so a stored 31 in a 30-day month becomes 30.
        mutableState.setValue(new RankedItem(Integer.valueOf(((Number) list.get(index)).intValue()), Integer.valueOf(cappedMonth), Integer.valueOf(Math.min(day, Math.min(YearMonth.of(((Number) list.get(index)).intValue(), cappedMonth).lengthOfMonth(), lastDay)))));
        VibrationUtils.vibrateLong(this.vibrator);
        return Unit.INSTANCE;
    }
}
