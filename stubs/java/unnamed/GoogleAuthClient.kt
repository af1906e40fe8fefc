// Stand-in for Google sign-in (the Google ID token the account details page binds), a sign-in
// service that is not rebuilt here: it gives no token, so no Google binding is started.
package unnamed

import android.app.Activity

class GoogleAuthClient private constructor() {
    suspend fun requestIdToken(activity: Activity): String? = null

    companion object {
        val instance = GoogleAuthClient()
    }
}
