package unnamed

/**
 * Returns the holders whose key, normalized as a device binding SN, is in [importSnSet].
 */
fun localRingReconnectHolders(
    holders: Map<String, RingDeviceManager>,
    importSnSet: Set<String>,
): List<RingDeviceManager> {
    // Keeps the iteration order of holders. Keys are unique, so no holder appears twice.
    val out = LinkedHashMap<String, RingDeviceManager>()
    for ((key, holder) in holders) {
        if (normalizeDeviceBindingSn(key) in importSnSet) {
            out[key] = holder
        }
    }
    return out.values.toList()
}
