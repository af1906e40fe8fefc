/*
 * Attaches the activity's media selector to the root view of the note detail binding when run as a
 * suspending block.
 */
package com.lorleto.prirelia.common.ui.note.detail

import databinding.NoteDetailBinding
import kotlinx.coroutines.CoroutineScope

class MediaSelectorAttacher(
    private val activity: NoteDetailActivity,
    private val binding: NoteDetailBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mediaSelector.attach(activity, binding.root)
    }
}
