package unnamed

// Starts recording through the repository
suspend fun RingConnectViewModel.ringConnectPageCoroutine2() {
    repository.startRecording()
}
