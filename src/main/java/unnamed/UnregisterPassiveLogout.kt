package unnamed

/**
 * Serializes unregistering with all other users of manager.mutex and returns unregister's result.
 */
suspend fun UnregisterPassiveLogout(manager: PushManager): Int? {
    val mutex = manager.mutex
    // Attempt to acquire the mutex lock.
    mutex.lock()
    try {
        return manager.unregister("passive logout")
    } finally {
        // Always release the lock when the critical section is done.
        mutex.unlock()
    }
}
