/*
 * Returns null when FirebaseInit.state.awaitReady() reports false; otherwise fetches FirebaseAuth
 * on the IO dispatcher.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FirebaseAuthFetchContinuation {
    internal suspend fun run(): FirebaseAuth? {
        return if (!FirebaseInit.state.awaitReady()) null
        else withContext(Dispatchers.IO) {
            FirebaseAuthGetInstanceContinuation().run()
        }
    }
}
