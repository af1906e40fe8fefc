package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A running-fetch flag that a screen shows and clears. */
class TokenStore {
    val state: MutableState<Boolean> = mutableStateOf(false)
}
