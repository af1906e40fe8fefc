package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The app's debug switches, all off unless a developer turns one on. */
object DebugSettings {
    class Switch {
        val preference = Preference()
    }

    class Preference {
        val state = MutableStateFlow(false)
    }

    /** Skips the ring's storage check while reading its system info. */
    val skipStorageCheck = Switch()
}
