/*
 * Runs prepare for one request and completes the flight on every exit path, including exceptions.
 */
package unnamed

import unnamed.AudioFilePreparationCoordinator.PrepFlight
import unnamed.AudioFilePreparationCoordinator.PrepOutcome
import unnamed.AudioFilePreparationCoordinator.PrepRequest
import unnamed.AudioFilePreparationCoordinator.PrepResult
import unnamed.AudioFilePreparationCoordinator.PrepSession

/**
 * 执行一次准备请求；无论成功与否都会结束 [flight]，成功时附带准备结果。
 */
suspend fun AudioFilePreparationCoordinator.runPreparationTarget(
    request: PrepRequest,
    action: suspend (PrepSession) -> PrepResult,
    flight: PrepFlight
) : PrepOutcome {
    var prepared: PrepResult? = null
    try {
        val outcome = prepare(request, action)
        // Only a Ready outcome yields a result; any other outcome, or an exception from prepare,
        // leaves prepared null for completeFlight.
        prepared = (outcome as? PrepOutcome.Ready)?.result
        return outcome
    } finally {
        completeFlight(flight, prepared)
    }
}
