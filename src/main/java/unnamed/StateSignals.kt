package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Signals kept as counters: a StateFlow drops a value equal to the current one, so each trigger
 * bumps the count and every collector sees it, even for a repeated request.
 */
object StateSignals {
    fun trigger(signal: MutableStateFlow<Int>) {
        signal.value = signal.value + 1
    }
}
