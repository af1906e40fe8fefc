/*
 * Returns null unless FirebaseInitializer.awaitInitialized reports true, then runs the fetch on
 * the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InstallationsCheckCoroutine(): bsg? {
    return if (FirebaseInitializer.awaitInitialized()) {
        withContext(Dispatchers.IO) {
            InstallationsFetchCoroutine()
        }
    } else {
        null
    }
}
