package unnamed

import android.content.Context

/**
 * Saves value as the show-branding setting for defKey through SHOW_BRANDING_KEY.
 */
internal object ShareImageSaveBrandingTask {
    suspend fun run(
        context: Context,
        defKey: String,
        value: Boolean
    ) {
        ShareImageUi.SHOW_BRANDING_KEY.save(context, defKey, value)
    }
}
