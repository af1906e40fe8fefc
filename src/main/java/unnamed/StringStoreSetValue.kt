/*
 * A suspending setter that writes the key and value through MediaFiles.putString.
 */
package unnamed

import android.content.Context

class StringStoreSetValue(
    private val context: Context
) {
    suspend operator fun invoke(
        key: String,
        value: String
    ) {
        unnamed.MediaFiles.putString(
            key,
            value
        )
    }
}
