/*
 * Opens the named SharedPreferences file in private mode (mode 0) each time it is invoked.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

// Lazily opens the named private SharedPreferences.
internal class SharedPrefsProvider(
    private val context: Context,
    private val prefsName: String,
) : Function0<SharedPreferences> {
    override operator fun invoke(): SharedPreferences = context.getSharedPreferences(prefsName, 0)
}
