package unnamed

import android.content.Context

/**
 * Saves value as the show-tag setting for defKey through SHOW_TAG_KEY.
 */
internal object ShareImageSaveTagTask {
    suspend fun run(
        context: Context,
        defKey: String,
        value: Boolean
    ) {
        ShareImageUi.SHOW_TAG_KEY.save(context, defKey, value)
    }
}
