package unnamed

// Runs the confirmed action
suspend fun ShareConfirmJob(
    onClick: () -> Unit
) {
    // Calls onClick directly on the calling coroutine, without switching context.
    onClick()
}
