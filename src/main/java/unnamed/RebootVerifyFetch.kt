package unnamed

import kotlinx.coroutines.flow.first

class RebootVerifyFetch(
    val updater: ConnectionTracker,
) {

    // Waits for the first state that carries a value and returns that value.
    suspend operator fun invoke(): Any? {
        val check = RebootVerifyCheck()
        // Suspends until a matching state arrives; throws NoSuchElementException if the flow
        // completes first.
        return updater.stateFlow.first { check(it) }.value
    }
}
