package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the URI's bytes on the IO dispatcher, then stores the result, possibly null, in the
 * holder.
 */
private suspend fun loadUriBytes(stateHolder: TypedContainer<ByteArray?>, uri: Uri, context: Context) {
    val bytes = withContext(Dispatchers.IO) {
        readUriBytes(uri, context)
    }
    stateHolder.setValue(bytes)
}
