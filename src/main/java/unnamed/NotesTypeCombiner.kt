package unnamed

/**
 * Emits a fresh timestamp whenever any of the combined inputs change.
 */
class NotesTypeCombiner : suspend (ListItem?, NoteSortOrder?, Long) -> Long {
    override suspend fun invoke(param1: ListItem?, param2: NoteSortOrder?, param3: Long): Long {
        // The inputs are unused; only the fact that one changed matters.
        return System.currentTimeMillis()
    }
}
