/*
 * Renders one entry of a list of longs as a zero-padded two-digit label, bold and opaque when
 * enabled and normal weight at 40% alpha otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e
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

class TwoDigitLabelLambda(private val labels: List<Long>) {

    @Composable
    operator fun invoke(index: Int, enabled: Boolean) {
        val fontWeight = if (enabled) FontWeight.Bold else FontWeight.Normal
        val color = colorResource(R.color.color_gray_lucky).copy(
            alpha = if (enabled) 1f else 0.4f
        )
        Box(
            modifier = Modifier.e(1.0f).padding(start = 20.dp),
            contentAlignment = Alignment.d
        ) {
            // %02d pads single digits, so 7 shows as 07, while 100 or more keeps every digit; an
            // index outside labels throws, and any font feature settings of the ambient text style
            // are dropped.
            Text(
                "%02d".format(labels[index]),
                color = color,
                fontSize = 20.sp,
                fontWeight = fontWeight,
                style = LocalTextStyle.current.copy(fontFeatureSettings = null)
            )
        }
    }

}
