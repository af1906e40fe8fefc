package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext

/**
 * The ring's picture on its settings screen. The animation's raw resources are art the project
 * does not hold, so it shows the plain placeholder: one solid ring.
 */
@Composable
fun RingAnimation(
    animationRes: Int,
    modifier: Modifier,
    placeholderRes: Int,
    speed: Float,
    backgroundColor: Color,
) {
    Box(modifier = modifier.background(backgroundColor), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.matchParentSize()) {
            val radius = size.minDimension / 4
            drawCircle(color = Color(0xFF8A8F98), radius = radius, style = Stroke(width = radius / 3))
        }
    }
}

/** Reads the shown device's details again whenever the screen shows another one (rings only: the cards are not in the build). */
@Composable
fun DeviceObserver(kind: DeviceType, deviceId: String?) {
    val context = LocalContext.current
    LaunchedEffect(kind, deviceId) {
        if (kind == DeviceType.RING && deviceId != null) {
            RingDeviceManagerHolder.getInstance(context).bindings.value[deviceId]?.refreshDeviceInfo()
        }
    }
}
