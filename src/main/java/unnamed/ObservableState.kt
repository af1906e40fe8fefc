/*
 * Modifier node that keeps the last focus state it was given and calls onStateChanged only when a
 * different state arrives.
 */
package unnamed

import androidx.compose.ui.Modifier

class ObservableState :
    Modifier.c,
    FocusStateListener {
    @JvmField
    var onStateChanged: CallbackContinuation<in ToggleEvent, Unit>? = null

    @JvmField
    var state: u1h? = null

    // This constructor always throws.
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(marker: Int) : super()

    override fun setState(focusState: u1h) {
        if (state != focusState) {
            state = focusState
            // onStateChanged must be set before a changed state arrives, or the !! throws.
            onStateChanged!!.invoke(focusState)
        }
    }
}
