/*
 * Declares a suspending fetch of agent schedules for an imei string.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResultSource {
    Object fetch(String imei, Continuation<? super Result<AgentScheduleListResponse>> continuation);
}
