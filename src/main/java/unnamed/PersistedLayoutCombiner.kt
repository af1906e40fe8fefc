package unnamed

/**
 * Uses the list style of the open topic when there is one, otherwise the stored layout mode.
 */
class PersistedLayoutCombiner : suspend (LayoutMode, ListItem?, Long) -> LayoutSnapshot {
    override suspend fun invoke(param1: LayoutMode, param2: ListItem?, param3: Long): LayoutSnapshot {
        val topic = (param2 as? ListItem.KeyedItem)?.topic
        return LayoutSnapshot(
            topicId = topic?.id,
            mode = LayoutMode.entries.find { it.value == topic?.listStyle } ?: param1
        )
    }
}
