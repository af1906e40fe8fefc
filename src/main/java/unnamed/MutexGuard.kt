/*
 * Runs one export step at a time and publishes whether a step is in progress as a state flow; an
 * overlapping call returns false at once instead of waiting.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

class MutexGuard {
    private val mutex = Mutex()
    private val _isRunning = MutableStateFlow(false)
    val isRunningFlow: StateFlow<Boolean> = _isRunning.asStateFlow()

    suspend fun runLocked(step: ShareImageExportStep): Boolean {
        if (!mutex.tryLock()) {
            return false
        }

        _isRunning.value = true
        try {
            val failure = runCatching { step() }.exceptionOrNull()
            // Holds the lock for a further second even when the step failed, then rethrows the
            // step's exception.
            delay(1_000)

            if (failure != null) {
                throw failure
            }

            return true
        } finally {
            _isRunning.value = false
            mutex.unlock()
        }
    }
}
