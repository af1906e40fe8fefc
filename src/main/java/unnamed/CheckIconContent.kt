/*
 * Draws the trailing indicator of a selectable row inside a fixed 32 dp box with its content
 * centered: a filled check icon in the primary colour when checked, otherwise a search icon.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

@Composable
internal fun CheckIconContent(checked: Boolean) {
    Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.Center
    ) {
        // The check icon is kept at 24 dp so it sits inside the box with a margin, while the
        // search icon fills all 32 dp.
        if (checked) {
            // With a null content description, neither icon is announced by accessibility
            // services.
            Icon(
                painter = painterResource(R.drawable.ic_check_circle_filled),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.color_primary)
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = colorResource(R.color.search_label)
            )
        }
    }
}
