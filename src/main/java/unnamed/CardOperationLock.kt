/*
 * Coordinates card operations through one mutex that guards the transfer state and the sequence
 * counters. beginRecording and tryAcquire claim a state and return a CardSession stamped with a
 * new sequence number. release resets to Idle only for the session that still matches, so an old
 * session cannot clear a newer one. runWithTimeout sets a busy flag under the lock, runs its work
 * outside the lock, and then clears the flag.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class CardOperationLock {

  private val mutex = Mutex()

  /**
   * Only runWithTimeout sets this; while it is true, tryAcquire and further runWithTimeout calls
   * are refused.
   */
  private var busy = false

  @Volatile
  var state = TransferState.Idle
    private set

  @Volatile
  var pendingJob: Job? = null

  /**
   * Zero means no session owns the current state; lastSequence only grows, so the first session
   * gets 1, the next 2, and so on.
   */
  private var activeSequence = 0L
  private var lastSequence = 0L

  suspend fun beginRecording(): CardSession? {
    return mutex.withLock {
      when (state) {
        TransferState.Idle, TransferState.Recording -> {
          // Recording entered through startRecording keeps activeSequence at 0 and may be claimed
          // here, but a live recording session blocks a second one.
          if (state == TransferState.Recording && activeSequence != 0L) {
            return@withLock null
          }
          state = TransferState.Recording
          lastSequence += 1L
          activeSequence = lastSequence
          CardSession(TransferState.Recording, lastSequence)
        }

        else -> null
      }
    }
  }

  suspend fun runWithTimeout(job: suspend () -> Unit): Any? {
    val canStart = mutex.withLock {
      if (busy || state == TransferState.Ota || state == TransferState.Formatting) {
        false
      } else {
        busy = true
        true
      }
    }

    if (!canStart) {
      return null
    }

    return try {
      // Any pending job is cancelled and awaited before the new work starts.
      pendingJob?.cancelAndJoin()
      job()
      withTimeoutOrNull(6_000L, AcquireRecordingPriorityCoroutine(this@CardOperationLock, null))
    } finally {
      // NonCancellable makes sure busy is cleared even when the caller was cancelled.
      withContext(NonCancellable + AppDispatchers.instance) {
        busy = false
      }
    }
  }

  suspend fun release(session: CardSession) {
    mutex.withLock {
      // A session with sequence 3 is ignored once the active sequence is 4.
      if (state != session.state || activeSequence != session.sequence) {
        return@withLock
      }
      state = TransferState.Idle
      activeSequence = 0L
    }
  }

  suspend fun resetIfIdle(expected: TransferState) {
    mutex.withLock {
      if (state == expected && activeSequence == 0L) {
        state = TransferState.Idle
      }
    }
  }

  suspend fun startRecording() {
    mutex.withLock {
      when (state) {
        TransferState.Idle, TransferState.Listing -> {
          state = TransferState.Recording
          // No session owns this state, so release cannot end it; resetIfIdle(Recording) or
          // beginRecording can.
          activeSequence = 0L
        }

        else -> {
          // No-op when busy with another operation.
        }
      }
    }
  }

  suspend fun tryAcquire(target: TransferState): CardSession? {
    return mutex.withLock {
      // An Idle target is refused, since it would hand out a session for no operation.
      if (busy || target == TransferState.Idle || state != TransferState.Idle) {
        null
      } else {
        state = target
        lastSequence += 1L
        activeSequence = lastSequence
        CardSession(target, lastSequence)
      }
    }
  }
}
