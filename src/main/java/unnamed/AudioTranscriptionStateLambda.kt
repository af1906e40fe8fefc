/*
 * Returns a suspend callback that sets a note's state to 3, passes it with the holder's note DAO
 * to the AI repository, then stores it in next.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal fun handleAudioTranscriptionState(
    holder: NoteRepository2,
    next: Ref.ObjectRef<NoteRecord?>
): suspend (NoteRecord) -> Unit = { note ->
    note.updateState(3)
    AiRepository.instance.invokeOn(holder.noteDao, note)
    next.element = note
}
