package unnamed

/** Where access to a connected ring's storage stands (RingClientHolder.storageStateFlow). */
enum class StorageState { Idle, Verifying, Ready, Unconfirmed, NotOwned, WipePending }
