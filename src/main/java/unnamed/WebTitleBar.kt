/*
 * Draws one 48dp row: a back arrow that calls onBack, then the title cut to a single line.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The web page's top bar (WebViewScreen): a back button and the page's title. */
@Composable
fun TitleBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            // With a null contentDescription the button carries no spoken label of its own.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // Long titles end in an ellipsis instead of wrapping, so the bar keeps its fixed height.
        Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, fontSize = AppTheme.textSizes.large)
    }
}
