/*
 * Function object that opens storage through StorageFactory for its context and key each time it
 * is called.
 */
package unnamed

import android.content.Context

class StorageOpener(
    private val context: Context,
    private val key: String
) : () -> Any? {
    override fun invoke(): Any? = StorageFactory.open(context, key)
}
