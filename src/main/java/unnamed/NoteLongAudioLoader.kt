/*
 * Runs the repository's filterText for one audio item, printing and swallowing any Exception.
 */
package unnamed

class NoteLongAudioLoader(
    val repository: AudioSectionController,
    val audioItem: NoteDetailImageItem.ImageItem
) {

    suspend fun load() {
        try {
            repository.filterText(audioItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
