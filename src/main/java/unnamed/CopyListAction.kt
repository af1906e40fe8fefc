/*
 * Replaces target.entries with a new list holding item.copy() of each source entry in order, sized
 * from CollectionSizes with a fallback of 10.
 */
package unnamed

class CopyListAction(
    val target: RecordingTarget,
    val items: List<CalendarSourceConfig>
) : Function0<Unit> {
    override fun invoke(): Unit {
        val copies = ArrayList<CalendarSourceConfig>(CollectionSizes.sizeOrDefault(items, 10))
        for (item in items) {
            copies.add(item.copy())
        }
        target.entries = copies
        return Unit
    }
}
