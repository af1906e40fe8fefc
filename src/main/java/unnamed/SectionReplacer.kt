package unnamed

/** Clears the token of the matching device when the target still has the given key and generation. */
private class SectionReplacer(
    private val target: CardBinder,
    private val key: String,
    private val kind: Int,
    private val replacement: BookDevice,
) : (Any?) -> Any? {
    override fun invoke(lockedSnapshot: Any?): Any? {
        val snapshot = lockedSnapshot as CardBoundBook

        // A snapshot whose target context or generation has since changed is returned untouched,
        // so the stale update is dropped.
        if (target.defaultContext != key || target.generation != kind) return snapshot

        val updatedMac = replacement.mac
        // Throws if the replacement has no token. Only devices matching both MAC and this exact
        // token are cleared.
        val tokenValue = checkNotNull(replacement.token)
        val updatedDevices = snapshot.devices.map { tracker ->
            if (macAddressesEqual(tracker.mac, updatedMac) && tracker.token == tokenValue) {
                tracker.copy(token = null)
            } else {
                tracker
            }
        }

        return snapshot.copy(devices = updatedDevices)
    }
}
