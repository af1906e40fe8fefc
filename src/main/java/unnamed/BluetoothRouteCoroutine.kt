/*
 * Routes audio input to a Bluetooth device when Blue is chosen and releases that route for any
 * other input, including null. Either way it then clears the input source and reports the
 * microphone. On API 31 and later it uses the communication-device API; older releases set the
 * mode to in-communication and start SCO.
 */
package unnamed

import android.media.AudioManager
import android.os.Build

suspend fun BluetoothRouteCoroutine (
    audioRouter: AddAudioViewModel,
    inputType: InputType?,
    inputSource: PositionSourceState,
    onSelected: ((AudioSource) -> Unit)?,
) {
    val router = audioRouter.router
    val am = router.audioManager

    when (inputType) {
        InputType.Blue -> {
            // If no Bluetooth device is found, nothing is routed, but the source is still cleared
            // below.
            val btDevice = router.findBluetoothDevice ()
            if (btDevice != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    am.setCommunicationDevice(btDevice)
                } else {
                    @Suppress("DEPRECATION")
                    am.mode = AudioManager.MODE_IN_COMMUNICATION
                    @Suppress("DEPRECATION")
                    am.startBluetoothSco ()
                    @Suppress("DEPRECATION")
                    am.isBluetoothScoOn = true
                }
            }
        }
        else -> {
            // Any other input: release the Bluetooth route
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                am.clearCommunicationDevice ()
            } else {
                @Suppress("DEPRECATION")
                am.stopBluetoothSco ()
                @Suppress("DEPRECATION")
                am.isBluetoothScoOn = false
                @Suppress("DEPRECATION")
                am.mode = AudioManager.MODE_NORMAL
            }
        }
    }

    inputSource.emit(null)
    // MICROPHONE is reported even after routing to Bluetooth; nothing is reported when onSelected
    // is null.
    onSelected?.invoke(AudioSource.MICROPHONE)
}
