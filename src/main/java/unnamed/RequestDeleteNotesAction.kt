/*
 * Calls deleteTag with the tag held by tagInfo and the flag true.
 */
package unnamed

class RequestDeleteNotesAction(
    private val viewModel: NoteViewModel2,
    private val tagInfo: TagInfo,
) {
    suspend fun invoke() {
        viewModel.deleteTag(tagInfo.getTag(), true)
    }
}
