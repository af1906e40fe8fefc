package unnamed

/**
 * Decides how a remote failure is handled for the current request.
 *
 * Returns `Superseded` when the version or key no longer match, `KeptRendered` when local
 * content is present, and otherwise `Applied`, running [loadSession] first when [keepLocal]
 * is set and checking the version again afterwards.
 *
 * @param expectedVersion version captured when the request started
 * @param loadSession reloads the session
 */
internal suspend fun KeepLocalFailureCheck(
    expectedVersion: Int,
    currentVersion: () -> Int,
    currentKey: () -> String?,
    expectedKey: String,
    hasLocal: () -> Boolean,
    keepLocal: Boolean,
    loadSession: suspend () -> Unit,
): KeepLocalOutcome {
    val version = currentVersion()
    val key = currentKey()
    // Version and key are checked before local content, so a stale request never reports
    // KeptRendered.
    if (expectedVersion != version || key != expectedKey) {
        return KeepLocalOutcome.Superseded
    }
    if (hasLocal()) return KeepLocalOutcome.KeptRendered
    if (!keepLocal) return KeepLocalOutcome.Applied

    // After loading only the version is checked again, not the key.
    loadSession()

    // Re-read because loadSession suspends and a newer request can change the version meanwhile.
    return if (expectedVersion != currentVersion()) {
        KeepLocalOutcome.Superseded
    } else {
        KeepLocalOutcome.Applied
    }
}
