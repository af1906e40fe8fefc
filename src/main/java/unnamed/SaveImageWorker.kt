package unnamed

import android.content.Context

/**
 * Delegates to copyUriToFileSuspend and returns its success flag.
 */
internal suspend fun saveImageWorker(context: Context, item: ImageItem): Boolean {
    return copyUriToFileSuspend(context, item)
}
