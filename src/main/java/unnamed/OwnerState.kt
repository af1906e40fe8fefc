package unnamed

/** Whether the signed-in account owns a ring's stored recordings (RingStorage.unbind). */
enum class OwnerState { OWNED, NOT_OWNED, UNKNOWN }
