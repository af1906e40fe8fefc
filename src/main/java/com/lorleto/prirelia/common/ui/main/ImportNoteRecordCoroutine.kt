/*
 * Creates a note from the given URI through the home view model, passing an empty string, the
 * create context's tags and parent id, and the literal "import".
 */
package com.lorleto.prirelia.common.ui.main

import android.net.Uri

import unnamed.CurrentCreateContext
import unnamed.NoteRecord
import unnamed.createNote

internal suspend fun importNoteRecordCoroutine(
    activity: MainActivity,
    createContext: CurrentCreateContext,
    uri: Uri,
): NoteRecord? = activity.homeViewModel.createNote(
    "",
    null,
    createContext.tags,
    null,
    "import",
    null,
    uri,
    createContext.parentId
)
