/*
 * Click action that opens the activity's multiple-file picker for files, and first logs a
 * select-click event with a "file" location only when `$fromTracing` is true.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity
import java.util.Collections

class SelectFileAction(
    val `$fromTracing`: Boolean,
    val `$this`: ImageManagerActivity
) : Function0<Unit> {
    override operator fun invoke() {
        if (`$fromTracing`) {
            EventUtils.instance.logEvent(
                `$this`, "note_appendix_select_click", Collections.singletonMap(
                    "click_location",
                    "file"
                )
            )
        }
        `$this`.mediaSelector.launchMultipleFiles(
            MediaSelector.TYPE_FILE
        )
    }
}
