/*
 * Stores true under photoTipDismissedKey for the given shell name, using the context.
 */
package unnamed

import android.content.Context

internal suspend fun shareTranscription(
    context: Context,
    shellName: String,
) {
    HotWordsSheets.photoTipDismissedKey.save(
        context,
        shellName,
        true,
    )
}
