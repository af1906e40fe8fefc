/*
 * Draws one right-aligned number label whose opacity and font weight follow an active flag.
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

// Renders the list entry at the given index as a two-digit number, dimmed while inactive
class NumberLabelContent2(private val numbersList: List<Int>) {
    @Composable
    fun Content(index: Int, isActive: Boolean) {
        // An inactive label keeps the theme colour at 40% alpha, and an active label uses full
        // opacity.
        val indexColor = colorResource(R.color.key_text_color).copy(
            alpha = if (isActive) 1f else 0.4f
        )

        // Full width with 20 dp of end padding pins the label to the right edge and centres it
        // vertically.
        Box(
            modifier = Modifier.fillMaxWidth().padding(end = 20.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // %02d pads to at least two digits, so 7 becomes "07" and 123 stays "123". An index
            // outside numbersList throws IndexOutOfBoundsException.
            Text(
                text = String.format("%02d", numbersList[index]),
                fontSize = 20.sp,
                color = indexColor,
                fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
                style = LocalTextStyle.current
            )
        }
    }
}
