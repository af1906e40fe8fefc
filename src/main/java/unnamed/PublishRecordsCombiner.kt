package unnamed

/**
 * Passes the list state through; the other inputs only trigger a new emission.
 */
class PublishRecordsCombiner : suspend (Long, ListItem?, Pair<String?, Set<String>>) -> ListItem? {
    override suspend fun invoke(param1: Long, param2: ListItem?, param3: Pair<String?, Set<String>>): ListItem? {
        // The timestamp and the deleted-id pair are unused; only their changes matter.
        return param2
    }
}
