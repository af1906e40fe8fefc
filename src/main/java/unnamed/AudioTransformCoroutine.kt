/*
 * Suspends while the view model is run through invokeIfConfirmed with an AudioTransformFilter
 * built from the context and 1.
 */
package unnamed

import android.content.Context

class AudioTransformCoroutine(
    private val context: Context,
    private val audioFilter: NoteDetailViewModel
) {
    suspend fun run() {
        invokeIfConfirmed(audioFilter, AudioTransformFilter(context, 1))
    }
}
