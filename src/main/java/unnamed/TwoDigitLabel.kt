/*
 * Builds a composable item renderer that shows labels[index] in a centered box, zero-padded to two
 * digits. Selected items are bold at full opacity, and others are drawn at 40% alpha. The "tnum"
 * feature gives digits equal widths, so labels keep the same width as they change. An index
 * outside labels throws.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

internal fun twoDigitLabel(
    labels: kotlin.collections.List<Int>,
): @Composable (Int, Boolean) -> Unit = { index, selected ->
    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    val tint = colorResource(R.color.text_primary).copy(alpha = if (selected) 1f else 0.4f)

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                end = 36.dp,
            ),
        contentAlignment = Alignment.Center
    ) {
        // "%02d" turns 7 into "07", while 123 stays "123".
        Text(
            text = "%02d".format(labels[index]),
            color = tint,
            fontSize = 20.sp,
            fontWeight = fontWeight,
            style = LocalTextStyle.current.copy(
                fontFeatureSettings = "tnum",
            ),
        )
    }
}
