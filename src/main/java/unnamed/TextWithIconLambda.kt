/*
 * Renders one option entry: a fixed 24dp box, then an 8dp spacer, then the text, with both icon
 * and text tinted purple_300. The box shows an 18dp check icon only when selectedItem equals
 * itemValue. The box keeps its size when unselected, so the text stays in the same place whether
 * or not the entry is selected.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

private class TextWithIconLambda(
    private val text: String,
    private val selectedItem: Any?,
    private val itemValue: Any?,
    private val context: Context
) {
    @Composable
    fun Content(scope: Scope2) {
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // Uses equals(), so two null values count as selected and show the check.
            if (selectedItem == itemValue) {
                Icon(
                    painter = painterResource(R.drawable.baseline_check_24),
                    contentDescription = context.getString(R.string.selected),
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(R.color.purple_300)
                )
            }
        }
        val dimens: AppDimens = AppDimensHolder.dimens
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = colorResource(R.color.purple_300)
        )
    }
}
