package unnamed

import android.content.Context

/**
 * Saves value as the show-image setting for defKey through SHOW_IMAGE_KEY.
 */
internal object ShareImageSaveImageTask {
    suspend fun run(
        context: Context,
        defKey: String,
        value: Boolean
    ) {
        ShareImageUi.SHOW_IMAGE_KEY.save(context, defKey, value)
    }
}
