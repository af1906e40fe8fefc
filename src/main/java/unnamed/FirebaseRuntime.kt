package unnamed

import com.google.firebase.FirebaseApp

/** The Firebase apps set up in this process. */
object FirebaseRuntime {
    fun apps(): List<FirebaseApp> = try {
        listOf(FirebaseApp.getInstance())
    } catch (e: IllegalStateException) {
        // No default app: FirebaseApp.initializeApp found no options.
        emptyList()
    }
}
