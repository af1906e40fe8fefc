/*
 * Waits up to 30 seconds for the ring state to leave Verifying, then reports whether it settled on
 * Ready.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class RingPrimaryClickCheck(private val viewModel: RingClientHolder) {

    suspend fun invoke(): Boolean {
        // On timeout this gives null, and null is never Ready, so a timeout returns false.
        val finalState = withTimeoutOrNull(30000) {
      RingPrimaryClickCheck.RingPrimaryClickWaiter(viewModel).invoke()
    }
        val verificationPassed = finalState == RingVerifyState.Ready
        return verificationPassed


    }


    class RingPrimaryClickWaiter(private val viewModel: RingClientHolder) {

        suspend fun invoke(): RingVerifyState {
            // first suspends until a state other than Verifying arrives and returns it. Ready ends
            // the wait, and so does any other non-Verifying state.
            return viewModel.ringStateFlow
                .first {
                    RingVerifyStateFilter().invoke(it)
                }
        }


        class RingVerifyStateFilter {

            suspend fun invoke(ringState: RingVerifyState): Boolean {
                val notVerifying = ringState != RingVerifyState.Verifying
                return notVerifying
            }
        }


    }
}
