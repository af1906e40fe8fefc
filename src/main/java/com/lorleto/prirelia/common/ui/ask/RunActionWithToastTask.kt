/*
 * Saves the shared markdown as a note under a loading dialog, then shows a save-success toast and
 * calls onDone.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import com.lorleto.prirelia.R
import unnamed.AskMarkdownFileShareData
import unnamed.DialogUtils
import unnamed.NoteRepository
import unnamed.showToastResource

internal class RunActionWithToastTask(
    private val context: Context,
    private val onDone: () -> Unit,
    private val repository: NoteRepository,
    private val content: AskMarkdownFileShareData
) {
    internal suspend operator fun invoke() {
        DialogUtils.withLoading(
            context = context,
            message = "",
            operation = { ActionSheetUpdateTask(repository = repository, content = content)() }
        )
        // Runs only after withLoading returns; an exception escaping withLoading skips both the
        // toast and onDone.
        showToastResource(context, R.string.common_save_success)
        onDone()
    }
}
