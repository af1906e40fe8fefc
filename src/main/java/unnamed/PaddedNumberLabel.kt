/*
 * Shows a number as a centred, full-width label padded to at least two digits, with one colour
 * resource when selected and another otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import java.util.Locale
import com.lorleto.prirelia.R

@Composable
fun PaddedNumberLabel(number: Int, isSelected: Boolean) {
    // Locale.ROOT keeps the digits locale-independent: 7 becomes "07", 123 stays "123" and -5
    // gives "-5".
    Text(
        text = String.format(Locale.ROOT, "%02d", number),
        modifier = Modifier.fillMaxWidth(),
        color = if (isSelected) colorResource(R.color.colorPop2) else colorResource(R.color.colorGrey1),
        fontSize = 21.sp,
        textAlign = TextAlign.Center,
        style = LocalTextStyle.current
    )
}
