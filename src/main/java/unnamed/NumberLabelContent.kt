/*
 * Builds a row-label renderer for a picker-style list. The returned composable takes an index into
 * values and a flag for the highlighted row. The active row is drawn bold at full opacity and the
 * others faded.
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

@Composable
private fun NumberLabelContent(values: List<Int>): @Composable (Int, Boolean) -> Unit {
    return { index, isActive ->
        val depth = if (isActive) 1.0f else 0.4f
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 36.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                String.format("%02d", values[index]),
                color = colorResource(id = R.color.text_primary)
                    .copy(alpha = depth),
                fontSize = 20.sp,
                fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
                style = LocalTextStyle.current.copy(fontFeatureSettings = "tnum")
            )
        }
    }
}
