package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the item on the IO dispatcher, then shows a saved or failed toast on the caller's context.
 */
private suspend fun saveImageToastAction(context: Context, item: ImageItem) {
    val saved = withContext(Dispatchers.IO) { saveImageWorker(context, item) }
    ToastHelper.showToastResource(context, if (saved) com.android.kotlinbase.R.string.strings_saved_to_gallery else com.android.kotlinbase.R.string.strings_failed_to_save)
}
