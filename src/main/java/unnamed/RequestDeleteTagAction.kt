/*
 * Calls deleteTag with the given tag and the flag false.
 */
package unnamed

class RequestDeleteTagAction(
    private val viewModel: NoteViewModel2,
    private val tag: String,
) {
    suspend fun invoke() {
        viewModel.deleteTag(tag, false)
    }
}
