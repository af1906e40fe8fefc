/*
 * Saves the shared markdown content as a new note body through the repository with initBody set to
 * true, returning what saveNote returns.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.AskMarkdownFileShareData
import unnamed.NoteRepository

internal class ActionSheetUpdateTask(
    private val repository: NoteRepository,
    private val content: AskMarkdownFileShareData
) {
    internal suspend operator fun invoke() =
        repository.saveNote(body = content.content, initBody = true)
}
