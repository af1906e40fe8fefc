/*
 * Applies a weekly repeat: each invoke forwards the captured rule, callback and two states to
 * applyRepeatChange with frequency WEEKLY and a fixed 1, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WeeklyScheduleAction implements Function0 {
  public final Function1 block;
  public final MutableState first, second;
  public final RecurrenceRule scheduler;

  public WeeklyScheduleAction(
      RecurrenceRule scheduler,
      Function1 block,
      MutableState first,
      MutableState second) {
    this.scheduler = scheduler;
    this.block = block;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    ScheduledTaskRepeatSheetKt.applyRepeatChange(
        this.scheduler,
        this.block,
        this.first,
        this.second,
        RecurrenceRule.RecurrenceFrequency.WEEKLY,
        1);
    return Unit.INSTANCE;
  }
}
