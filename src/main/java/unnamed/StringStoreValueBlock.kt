package unnamed

import android.content.Context
import kotlinx.coroutines.flow.first

// Reads the value currently stored under the given key.
suspend fun getStoredValue(context: Context, key: String) =
    context.getDataStore().getStringValue3(key).first()
