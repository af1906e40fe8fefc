/*
 * Wraps the activity's finishAndTransition call as a no-argument function value.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

class FinishReference(
    private val activity: AddAudioNoteActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.finishAndTransition()
    }
}
