/*
 * Confirm action for a time picker. When a reminder is present and the hour and minute states hold
 * a valid time, it copies the reminder with the new hour and minute and with seconds and nanos
 * zeroed. The copy is passed to onSave. A null reminder or an out-of-range value does nothing.
 */
package unnamed;

import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.IntState;

public final class TimePickerConfirm implements Function0 {
    public final RecurrenceRule reminder;
    public final Function1 onSave;
    public final IntState hourState;
    public final IntState minuteState;

    public TimePickerConfirm(RecurrenceRule reminder, Function1 onSave, IntState hourState, IntState minuteState) {
        this.reminder = reminder;
        this.onSave = onSave;
        this.hourState = hourState;
        this.minuteState = minuteState;
    }

    @Override
    public final Object invoke() {
        RecurrenceRule focusedRule = this.reminder;
        if (focusedRule != null) {
            int hourValue = this.hourState.getIntValue();
            int minuteValue = this.minuteState.getIntValue();
            RecurrenceRule updatedRule;
            // Example: 23:59 passes this check, while an hour of 24 or a minute of 60 fails it,
            // and then onSave is not called.
            if (hourValue >= 0 && hourValue < 24 && minuteValue >= 0 && minuteValue < 60) {
                // Seconds and nanos are cleared so the saved time lands exactly on the minute.
                LocalDateTime localDateTime = focusedRule.dateTime.withHour(hourValue).withMinute(minuteValue).withSecond(0).withNano(0);
                updatedRule = RecurrenceRule.copy(focusedRule, localDateTime, null, 0, null, null, null, 254);
            } else {
                updatedRule = null;
            }
            if (updatedRule != null) {
                this.onSave.invoke(updatedRule);
            }
        }
        return Unit.INSTANCE;
    }
}
