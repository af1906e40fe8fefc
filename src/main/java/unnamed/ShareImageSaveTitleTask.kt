package unnamed

import android.content.Context

/**
 * Saves value as the show-title setting for defKey through SHOW_TITLE_KEY.
 */
internal object ShareImageSaveTitleTask {
    suspend fun run(
        context: Context,
        defKey: String,
        value: Boolean
    ) {
        ShareImageUi.SHOW_TITLE_KEY.save(context, defKey, value)
    }
}
