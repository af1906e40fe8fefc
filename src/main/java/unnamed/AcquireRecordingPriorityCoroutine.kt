/*
 * Polls beginRecording every 50 ms, suspending until it returns a non-null Card.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun StateMachineRecorder.acquireRecordingPriority(): Card {
    var result = beginRecording()
    while (result == null) {
        delay(50L)
        result = beginRecording()
    }
    return result
}
