/*
 * Suspends while delegating to CardRecordingController.reconnect with the given controller and
 * view model.
 */
package unnamed

suspend fun refreshConnection(controller: CardRecordingController, viewModel: ViewModelHolder2) {
    CardRecordingController.reconnect(controller, viewModel)
}
