package unnamed

/** Aggregated note-category counts. */
data class NoteCategoryCount(
    var total: Int = 0,
    var archived: Int = 0,
    var trashed: Int = 0,
    var unfiled: Int = 0,
    var published: Int = 0,
)
