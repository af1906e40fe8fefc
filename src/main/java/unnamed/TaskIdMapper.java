/*
 * Maps a ScheduledTask to its task id, throwing NullPointerException for a null task.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TaskIdMapper implements Function1 {
@Override
  public final Object invoke(Object p1) {
    ScheduledTask task = (ScheduledTask) p1;
    task.getClass();
    return task.getTaskId();
    }

}
