package unnamed

import androidx.compose.runtime.MutableState

/** Hands the picked firmware to the screen's start callback; without a firmware it does nothing. */
class OtaStartAction(private val onStart: (ByteArray) -> Unit, private val firmware: MutableState<ByteArray?>) : () -> Unit {
    override fun invoke() {
        firmware.value?.let(onStart)
    }
}
