/*
 * Runs one of three actions chosen by actionKind and always returns Unit. Kind 0 calls an optional
 * callback. Kind 1 calls a required one. Any other kind opens ImageManagerActivity from an
 * AudioPlayActivity for the note currently held in its playback state.
 */
package unnamed

import android.content.Intent
import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity
import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity

class ActionDispatcher2(
    private val actionTarget: Any?,
    private val actionKind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (actionKind) {
            0 -> {
                // Kind 0 accepts a null target and then does nothing, while kind 1 casts without a
                // null check.
                val callback = actionTarget as Function0<*>?
                callback?.invoke()
                return Unit
            }
            1 -> {
                (actionTarget as Function0<*>).invoke()
                return Unit
            }
            else -> {
                val activity = actionTarget as AudioPlayActivity
                val value = activity.audioViewModel().playbackState().currentNote.value as NoteRecord?
                val noteId = value?.id ?: return Unit
                val intent = Intent(activity, ImageManagerActivity::class.java)
                intent.putExtra("noteId", noteId)
                // The image source extra is internal_audio only in replay mode, and new_note
                // otherwise.
                intent.putExtra(
                    "recordingImageSource",
                    if (activity.audioViewModel().playbackState().playMode() == "replay") "internal_audio" else "new_note"
                )
                val excludeMemoId = activity.excludedMemoId
                if (excludeMemoId != null) {
                    intent.putExtra("excludeMemoId", excludeMemoId)
                }
                activity.startActivity(intent)
                return Unit
            }
        }
    }
}
