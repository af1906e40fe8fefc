package unnamed

import android.content.Context

/**
 * Saves value as the show-name setting for defKey through SHOW_NAME_KEY.
 */
internal object ShareImageSaveNameTask {
    suspend fun run(
        context: Context,
        defKey: String,
        value: Boolean
    ) {
        ShareImageUi.SHOW_NAME_KEY.save(context, defKey, value)
    }
}
