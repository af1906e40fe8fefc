/*
 * Suspending entry point that passes the editor state, contact record, audio controller and app
 * context on to HotWordsSheets.saveContactInfo.
 */
package unnamed

import android.content.Context

suspend fun speakerTranscriptionCoroutine(viewState: ContactEditorState, speaker: ContactRecord, audioController: AudioSectionController, appContext: Context) {
        HotWordsSheets.saveContactInfo(viewState, speaker, audioController, appContext)
    }
