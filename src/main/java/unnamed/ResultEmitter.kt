/*
 * Sends each emitted value to viewModel.onBleStateChanged, with a cast that throws on any
 * non-ConnectionState value.
 */
package unnamed

import com.prirelia.ring.sdk.ConnectionState

class ResultEmitter<T>(
    private val viewModel: SettingsRingIntroViewModel
) : Emitter {
    override suspend fun emit(value: Any?): Unit = viewModel.onBleStateChanged(value as ConnectionState)
}
