/*
 * Starts image capture through the activity's media selector. When logClick is set, it first logs
 * an appendix-select click with the location "photo".
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity

class NoteAppendixSelectAction(private val logClick: Boolean, private val activity: ImageManagerActivity) : Function0<Unit> {
    override fun invoke() {
        if (logClick) {
            val eventUtils: EventUtils = EventUtils.instance
            eventUtils.logEvent(activity, "note_appendix_select_click", mapOf("click_location" to "photo"))
        }
        // The capture launches whether or not the click was logged.
        val mediaSelector: MediaSelector = activity.mediaSelector
        mediaSelector.launchImageCapture(activity)
    }
}
