package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.prirelia.ring.sdk.RingEvent

/**
 * The firmware update screen's Compose calls in a form that its Java (RingOtaComposables) can
 * call: Dp, Color and TextAlign are inline classes that Java sees under mangled names.
 */
object RingOtaUnits {
    /** TextAlign.End, boxed as Java hands it on (ComposeUnits.text's textAlign). */
    @JvmStatic fun end(): Any = TextAlign.End

    @Composable @JvmStatic
    fun surface(modifier: Modifier, shape: Shape, color: Long, tonalElevation: Float, content: @Composable () -> Unit) =
        Surface(modifier, shape, Color(color.toULong()), tonalElevation = tonalElevation.dp, content = content)

    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) = modifier.clickable(enabled, onClick = onClick)

    @JvmStatic fun spacedBy(space: Float) = Arrangement.spacedBy(space.dp)

    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)

    /**
     * The progress card's body: the picked firmware, the run's progress, its result, and the pick
     * and start buttons (start only for a connected ring with a firmware picked and no run going).
     */
    @Composable @JvmStatic
    fun progressPanelBody(
        running: Boolean, canStart: Boolean, percent: Float, completed: Boolean, fileName: String?, hint: String?,
        error: String?, progress: RingEvent.OtaProgress?, reading: Boolean, onPick: () -> Unit, firmware: ByteArray?, onStart: () -> Unit,
    ) {
        val text = colorResource(R.color.text_primary)
        val sub = colorResource(R.color.text_secondary)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("固件升级", color = text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(fileName ?: "未选择固件文件", color = sub, fontSize = 14.sp)
            if (hint != null) Text(hint, color = sub, fontSize = 13.sp)
            if (running || progress != null) {
                LinearProgressIndicator(progress = { percent / 100f }, modifier = Modifier.fillMaxWidth())
                Text("${percent.toInt()}%" + (progress?.phase?.let { " · $it" } ?: ""), color = sub, fontSize = 13.sp)
            }
            if (error != null) Text(error, color = Color(0xFFFF3B30), fontSize = 14.sp)
            if (completed) Text("升级完成", color = text, fontSize = 14.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onPick, enabled = !running && !reading) { Text("选择固件") }
                Button(onClick = onStart, enabled = canStart && firmware != null && !running && !reading) { Text("开始升级") }
            }
        }
    }
}
