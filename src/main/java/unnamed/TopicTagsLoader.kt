/*
 * Returns only the tag names of the view model's tag summaries, in the same order.
 */
package unnamed

class TopicTagsLoader(
    private val vm: NoteViewModel2
) {
    suspend operator fun invoke(): List<String> = vm.buildTagSummaries().map { it.tag }
}
