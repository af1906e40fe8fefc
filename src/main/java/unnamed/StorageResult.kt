package unnamed

/**
 * What a bind, wipe or release of a ring's storage came to (RingStorage). RingClientHolder
 * branches on the ordinal: Ready opens the storage, Unbound leaves it idle, Unknown leaves it
 * unconfirmed, NotOwned and WipeFailed report a binding error.
 */
enum class StorageResult { Ready, Stale, Unbound, Failed, Bound, Unknown, NotOwned, WipeFailed, StaleAccount }
