package unnamed

import android.os.Build

// A no-op callback when running under Robolectric, null otherwise.
val testHook: StateEventCallback? = Build.FINGERPRINT?.let { fingerprint ->
    if (fingerprint.lowercase() == "robolectric") {
        // The fingerprint is matched case-insensitively; any other fingerprint, or a null one,
        // yields null.
        object : StateEventCallback {
            override fun onStateEvent(event: StateTracker.Event) {
                // No-op for test
            }
        }
    } else {
        null
    }
}
