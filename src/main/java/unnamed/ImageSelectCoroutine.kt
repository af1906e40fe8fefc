/*
 * Waits for the user's choice among photo, camera and sketch. It logs a text_image_select_click
 * event tagged with that choice, then starts the matching picker action. Each branch logs before
 * it launches, so the event is sent even if the launch fails. Values other than these three do
 * nothing.
 */
package unnamed

import android.content.Context
import java.util.Collections

suspend fun ImageSelectCoroutine(source: PositionSourceState, picker: MediaSelector, context: Context, page: TextEditorAnalytics) {
        // request() suspends, so the caller stays paused until a choice arrives.
        val type = source.request()
    when (type) {
    ImagePickOption.PHOTO -> {
        // The event map holds a single entry, click_location, whose value names the branch taken.
        ContextualSubMenuItemFactory.DirectionalNavigationBar(
            page,
            context,
            "text_image_select_click",
            Collections.singletonMap("click_location", "photo"),
            8
        )
        picker.launchImageCapture(context)
        }
    ImagePickOption.CAMERA -> {
        ContextualSubMenuItemFactory.DirectionalNavigationBar(
            page,
            context,
            "text_image_select_click",
            Collections.singletonMap("click_location", "camera"),
            8
        )
        picker.launchVideoCapture(context)
    }
    ImagePickOption.SKETCH -> {
        ContextualSubMenuItemFactory.DirectionalNavigationBar(
            page,
            context,
            "text_image_select_click",
            Collections.singletonMap("click_location", "sketch"),
            8
        )
        picker.openSketch(context)
    }
    }
}
