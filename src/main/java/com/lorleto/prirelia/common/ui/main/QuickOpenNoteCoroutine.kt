/*
 * Loads the note a quick-open request points to from the note repository, asking it to leave out
 * content text.
 */
package com.lorleto.prirelia.common.ui.main

import unnamed.NoteRecord
import unnamed.QuickOpenNavigationRequest

internal suspend fun quickOpenNoteCoroutine(
    activity: MainActivity,
    navigationRequest: QuickOpenNavigationRequest,
): NoteRecord? = activity.mainViewModel.noteRepository.getNoteById(navigationRequest.noteId, includeContentText = false)
