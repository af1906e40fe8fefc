package unnamed;

import java.time.LocalDateTime;

public final class ScheduleReminderAction implements Function2 {
    public final String title;
    public final LocalDateTime dueTime;
    public final boolean flagA;
    public final boolean flagB;
    public final SingleParamCallback callback;

    public ScheduleReminderAction(String title, LocalDateTime localDateTime, boolean flagA, boolean flagB, SingleParamCallback singleParamCallback, int i) {
        this.title = title;
        this.dueTime = localDateTime;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke(Object receiver, Object obj) {
        ((Integer) obj).getClass();
        ContactEventForms.DateTimeRow(this.title, this.dueTime, this.flagA, this.flagB, this.callback, (Composer) receiver, Bits.updateChangedFlags(1));
        return UnitValue.UNIT;
    }
}
