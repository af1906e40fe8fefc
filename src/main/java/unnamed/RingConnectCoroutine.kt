/*
 * Connects the ring through the view model's repository when invoked.
 */
package unnamed

class RingConnectCoroutine(
    val viewModel: RingConnectViewModel,
) {
    suspend fun invoke() {
        viewModel.ringRepository.connect()
    }
}
