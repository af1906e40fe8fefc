/*
 * Looks up the emoji for a tag name, which may be null.
 */
package unnamed

class TagNameEffect(
    private val viewModel: NoteViewModel2
) {
    suspend operator fun invoke(tagName: String): String? =
        viewModel.getTopicEmoji(tagName)
}
