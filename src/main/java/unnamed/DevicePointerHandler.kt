/*
 * Pointer-input handler that waits for taps and runs a DeviceTapAction on each tap. The action is
 * built from the captured context, scope, login provider, user info and device state.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class DevicePointerHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val loginProvider: LoginProvider,
    private val userInfo: UserInfo,
    private val deviceState: DeviceState3
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps suspending and handling taps until the pointer-input coroutine
        // is cancelled.
        detectTapGestures(onTap = DeviceTapAction(this@DevicePointerHandler.context, this@DevicePointerHandler.scope, this@DevicePointerHandler.loginProvider, this@DevicePointerHandler.userInfo, this@DevicePointerHandler.deviceState))
    }
}
