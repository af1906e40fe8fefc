/*
 * Saves "AvatarDark" as the layout type for defKey through LAYOUT_TYPE_KEY.
 */
package unnamed

import android.content.Context

internal object ShareImageAvatarDarkTask {
    suspend fun run(
        context: Context,
        defKey: String
    ) {
        ShareImageUi.LAYOUT_TYPE_KEY.save(context, defKey, "AvatarDark")
    }
}
