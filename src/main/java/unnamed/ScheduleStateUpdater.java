package unnamed;

public final class ScheduleStateUpdater implements SingleParamCallback {
    public final RecurrenceRule schedule;
    public final SingleParamCallback frequencyHolder;
    public final f4m startHolder;
    public final f4m endHolder;
    public final f4m typeState;

    public ScheduleStateUpdater(final RecurrenceRule sched, final SingleParamCallback freqHolder, final f4m startS, final f4m endS, final f4m typeS) {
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
        switch (frequency.ordinal()) {
            case 0: {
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
                Assertions.a();
                return null;
            }
        }
        return UnitValue.UNIT;
    }
}
