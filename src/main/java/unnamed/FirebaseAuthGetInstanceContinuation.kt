/*
 * Returns the default instance from FirebaseAuth.getInstance().
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth

internal class FirebaseAuthGetInstanceContinuation {
    internal suspend fun run(): FirebaseAuth = FirebaseAuth.getInstance()
}
