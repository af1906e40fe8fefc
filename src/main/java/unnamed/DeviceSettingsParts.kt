package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

// The ring settings screen's (DeviceSettings.kt) layout pieces, written from its calls.

/** A fixed slot of the screen's top bar, its content centred. */
@Composable
fun ToolbarSlot(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center, content = content)
}

/** A centred line of status text under the ring (confirming ownership, connecting, ...). */
@Composable
fun StatusMessage(message: String) {
    Text(
        text = message,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
        color = colorResource(R.color.text_secondary),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}

/** A tappable warning under the ring; a tap runs onClick. */
@Composable
fun WarningBanner(onClick: () -> Unit, message: String) {
    Text(
        text = message,
        modifier =
            Modifier
                .padding(horizontal = 32.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
        color = colorResource(R.color.ring_battery_critical),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}

/** A rounded card holding one group of the screen's rows. */
@Composable
fun SettingsSection(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Color.White),
        content = content,
    )
}
