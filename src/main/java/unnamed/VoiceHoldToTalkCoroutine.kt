/*
 * Runs one hold-to-talk gesture for a single pointer. On first down it may open a recording
 * session, then reports which half the pointer is in, waits for a long press and tracks the drag
 * until release. The session is set up under controller.lock, which guards the counter and the
 * active session. The start job is created lazily and attached to the session, then started after
 * the lock is left. endedState fires once after startedState, with true when the pointer is lost
 * or the loop is left abnormally, and the recording key is released on every exit.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.voiceHoldToTalk(
    context: Context,
    loudState: MutableState<(Boolean) -> Unit>,
    startedState: MutableState<() -> Unit>,
    leftState: MutableState<(Boolean) -> Unit>,
    endedState: MutableState<(Boolean) -> Unit>,
) {
    val change = awaitFirstDown(requireUnconsumed = false)

    // Открываем сессию записи, только если проверка доступности пройдена.
    val appCtx = context.applicationContext
    val controller = AudioRecordPool.controller
    val availabilityCheck = AvailabilityCheck(appCtx, 1)
    var recordingKey: Long? = null
    // No session opens unless the check returns true; recordingKey then stays null, so commit and
    // release are skipped.
    if (availabilityCheck.invoke() as Boolean) {
        var sessionId = 0L
        lateinit var startJob: Job
        val session = synchronized(controller.lock) {
            val counter = controller.sessions
            val now = controller.clock.invoke().toLong()
            val current = counter.current
            // Новая сессия не начинается, пока у текущей есть незавершённое ожидание.
            val start = if (current?.pending != null) {
                null
            } else {
                // Ids rise by one from lastId. For example, lastId 4 gives session 5, and Start
                // keeps the previous current id so that session can be ended.
                val id = counter.lastId + 1L
                counter.lastId = id
                counter.current = SessionCounter.Entry(id, now)
                SessionCounter.Start(current?.id, id)
            }
            if (start == null) {
                null
            } else {
                // The replaced session, if any, is ended before the new one becomes active.
                start.previousId?.let { controller.endSession(it.toLong()) }
                sessionId = start.id
                val newSession = controller.Session(sessionId, availabilityCheck)
                controller.activeSession = newSession
                // A LAZY start lets the job be stored on the session before it can run.
                startJob = controller.scope.launch(
                    start = CoroutineStart.LAZY,
                    block = SessionStartTask(controller, newSession, null),
                )
                newSession.job = startJob
                newSession
            }
        }
        if (session != null) {
            startJob.start()
            controller.scope.launch(block = SessionWatchTask(controller, session, null))
            recordingKey = sessionId
        }
    }

    try {
        // Левая или правая половина области ввода.
        var isLongPress = change.position.x < size.width / 2f
        loudState.value(isLongPress)
        // A null result means the pointer went up or the gesture was cancelled before the long
        // press. The function returns, only the outer finally runs, and endedState is not called.
        val didFinish = awaitLongPressOrCancellation(change.id) ?: return
        didFinish.consume()
        recordingKey?.let { AudioRecordPool.commit(it) }
        startedState.value()
        // Positions are local to the input area, so a y below minus 48 dp in pixels means the
        // finger is above the area's top edge by more than that.
        val threshold = 48.dp.toPx()
        var isDragCancelled = false
        var finished = false
        try {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                // If the pointer is missing from the event, the loop ends with finished still
                // false, so the finally reports ended with true.
                val current = event.changes.firstOrNull { it.id == change.id } ?: break
                current.consume()
                // Палец ушёл вверх дальше порога — жест отменяется.
                val slidUp = current.position.y < -threshold
                // The callbacks fire only when the state flips, not on every move.
                if (slidUp != isDragCancelled) {
                    leftState.value(slidUp)
                    current.consume()
                    isDragCancelled = slidUp
                }
                val isLeftHalf = current.position.x < size.width / 2f
                if (isLeftHalf != isLongPress) {
                    loudState.value(isLeftHalf)
                    isLongPress = isLeftHalf
                }
                // On release, the ended callback gets whether the drag was in the cancelled zone
                // at that moment.
                if (!current.pressed) {
                    endedState.value(isDragCancelled)
                    finished = true
                    current.consume()
                    break
                }
            }
        } finally {
            if (!finished) endedState.value(true)
        }
    } finally {
        // Отпускаем запись.
        recordingKey?.let { AudioRecordPool.release(it) }
    }
}
