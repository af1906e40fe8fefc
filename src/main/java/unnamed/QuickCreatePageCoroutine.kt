package unnamed

/**
 * This only calls execute on the receiver.
 */
internal suspend fun Actor.startQuickCreatePage() {
    execute()
}
