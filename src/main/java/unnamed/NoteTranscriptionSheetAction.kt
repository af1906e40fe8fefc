/*
 * Binds a suspend block to its AudioMarker receiver; invoking runs it.
 */
package unnamed

class NoteTranscriptionSheetAction(private val block: suspend AudioMarker.() -> Unit, private val scope: AudioMarker) {
    suspend operator fun invoke() {
        block.invoke(scope)
    }
}
