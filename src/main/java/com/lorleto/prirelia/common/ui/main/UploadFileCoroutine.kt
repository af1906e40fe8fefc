/*
 * Uploads one picked URI. It first resolves the URI's metadata off the main thread and logs the
 * click location. It then sends audio to the shared import, rejects anything that is not a
 * document, and imports documents as a note that opens on success. Both imports use one create
 * context, read before branching.
 */
package com.lorleto.prirelia.common.ui.main

import android.net.Uri

import com.lorleto.prirelia.R
import java.util.Collections
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.Analytics3
import unnamed.NoteOpener
import unnamed.ToastHelper
import unnamed.currentCreateContext

internal suspend fun uploadFileCoroutine(
    activity: MainActivity,
    uri: Uri,
) {
    val errorMessage = R.string.upload_file_failed
    val metadata = try {
        withContext(Dispatchers.IO) { resolveUriMetadataCoroutine(activity = activity, uri = uri) }
    } catch (cause: CancellationException) {
        // Cancellation is rethrown, so a cancelled upload stops without showing the failure toast.
        throw cause
    } catch (e: Exception) {
        ToastHelper.showToastResource(activity, errorMessage)
        return
    }

    val (clickLocation, isAudio, isFile) = metadata
    Analytics3.logEvent(
        activity,
        "more_upload_file_click",
        Collections.singletonMap("click_location", clickLocation)
    )

    val createContext = activity.homeViewModel.currentCreateContext()
    // Audio is checked before the file flag, so an audio document takes the shared-import path and
    // never opens a note.
    if (isAudio) {
        withContext(Dispatchers.IO) {
            importPickedFileCoroutine(
                activity = activity,
                uri = uri,
                createContext = createContext
            )
        }
        return
    }

    if (!isFile) {
        ToastHelper.showToastResource(activity, R.string.upload_file_unsupported)
        return
    }

    val note = withContext(Dispatchers.IO) {
        importNoteRecordCoroutine(
            activity = activity,
            createContext = createContext,
            uri = uri
        )
    }
    // A null note from createNote shows the same failure toast as a metadata error.
    if (note != null) {
        NoteOpener.open(note, activity)
    } else {
        ToastHelper.showToastResource(activity, errorMessage)
    }
}
