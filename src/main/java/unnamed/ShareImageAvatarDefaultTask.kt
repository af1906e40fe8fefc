/*
 * Saves "Default" as the layout type for defKey through LAYOUT_TYPE_KEY.
 */
package unnamed

import android.content.Context

internal object ShareImageAvatarDefaultTask {
    suspend fun run(
        context: Context,
        defKey: String
    ) {
        ShareImageUi.LAYOUT_TYPE_KEY.save(context, defKey, "Default")
    }
}
