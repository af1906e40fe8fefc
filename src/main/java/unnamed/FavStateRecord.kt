package unnamed

/** Records the favorite ordering's entity record. */
data class FavStateRecord(
    val uid: String,
    val revision: Long,
    val orderInitialized: Boolean,
    val hasSnapshot: Boolean,
    val initializeEnqueued: Boolean,
    val legacyOrder: String,
)
