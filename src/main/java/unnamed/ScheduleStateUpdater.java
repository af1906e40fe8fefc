/*
 * Maps a picked Frequency to a schedule change. The first three choices apply a repeat at once
 * through applyRepeatChange. Weekly, monthly and custom only record the matching RepeatType in
 * typeState. The rule, the frequency callback and the start and end states are passed through
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScheduleStateUpdater implements Function1 {
    public final RecurrenceRule schedule;
    public final Function1 frequencyHolder;
    public final MutableState startHolder;
    public final MutableState endHolder;
    public final MutableState typeState;

    public ScheduleStateUpdater(final RecurrenceRule sched, final Function1 freqHolder, final MutableState startS, final MutableState endS, final MutableState typeS) {
        this.schedule = sched;
        this.frequencyHolder = freqHolder;
        this.startHolder = startS;
        this.endHolder = endS;
        this.typeState = typeS;
    }
    @Override
    public final Object invoke(Object p) {
        Frequency frequency = (Frequency) p;
        frequency.getClass();
        // Cases follow Frequency's ordinal order, so reordering that enum's constants changes
        // which branch each choice takes. For example, ordinal 2 applies DAILY.
        switch (frequency.ordinal()) {
            case 0: {
                // The first choice passes a null frequency; it is the only applyRepeatChange
                // branch that supplies no RecurrenceFrequency.
                ScheduledTaskRepeatSheetKt.applyRepeatChange(this.schedule, this.frequencyHolder, this.startHolder, this.endHolder, null, 1);
                break;
            }
            case 1: {
                ScheduledTaskRepeatSheetKt.applyRepeatChange(this.schedule, this.frequencyHolder, this.startHolder, this.endHolder, RecurrenceRule.RecurrenceFrequency.HOURLY, 1);
                break;
            }
            case 2: {
                ScheduledTaskRepeatSheetKt.applyRepeatChange(this.schedule, this.frequencyHolder, this.startHolder, this.endHolder, RecurrenceRule.RecurrenceFrequency.DAILY, 1);
                break;
            }
            case 3: {
                this.typeState.setValue(RepeatType.Weekly);
                break;
            }
            case 4: {
                this.typeState.setValue(RepeatType.Monthly);
                break;
            }
            case 5: {
                this.typeState.setValue(RepeatType.Custom);
                break;
            }

            default: {
                // An ordinal outside 0 to 5 goes to Assertions.a() and returns null instead of
                // Unit.
                Assertions.a();
                return null;
            }
        }
        return Unit.INSTANCE;
    }
}
