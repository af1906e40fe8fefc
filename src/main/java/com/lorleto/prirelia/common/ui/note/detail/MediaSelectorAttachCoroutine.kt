/*
 * Attaches the activity's media selector, passing the activity and the binding's root view.
 */
package com.lorleto.prirelia.common.ui.note.detail

import databinding.FrameBinding

class MediaSelectorAttachCoroutine(
    private val activity: NoteDetailActivity,
    private val binding: FrameBinding
) {
    suspend fun run() {
        activity.mediaSelector.attach(activity, binding.root)
    }
}
