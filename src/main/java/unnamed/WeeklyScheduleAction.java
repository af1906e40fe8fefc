package unnamed;

public final class WeeklyScheduleAction implements Function0 {
  public final SingleParamCallback block;
  public final MutableState first, second;
  public final RecurrenceRule scheduler;

  public WeeklyScheduleAction(
      RecurrenceRule scheduler,
      SingleParamCallback block,
      MutableState first,
      MutableState second) {
    this.scheduler = scheduler;
    this.block = block;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    // Applies a WEEKLY repeat change with the fixed argument 1, passing the rule, callback and
    // both states through unchanged.
    ScheduledTaskRepeatSheetKt.applyRepeatChange(
        this.scheduler,
        this.block,
        this.first,
        this.second,
        RecurrenceRule.RecurrenceFrequency.WEEKLY,
        1);
    return UnitValue.UNIT;
  }
}
