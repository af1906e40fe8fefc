/*
 * Renders the label at a song index as a two-digit number, top-left in a full-width box with 36 dp
 * of end padding.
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

private class TwoDigitLabel2(
    private val labels: List<Int>
) {
    @Composable
    operator fun invoke(songIndex: Int, isCurrentTab: Boolean) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 36.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "%02d".format(labels[songIndex]),
                color = colorResource(R.color.primary).copy(
                    alpha = if (isCurrentTab) 1f else 0.4f
                ),
                fontSize = 20.sp,
                fontWeight = if (isCurrentTab) FontWeight.SemiBold else FontWeight.Normal,
                style = LocalTextStyle.current
            )
        }
    }
}
