/*
 * Draws the content in a full-size box anchored at the top start, with the pager state's current
 * content alpha applied so the whole layer fades together.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

@Composable
fun ComposableBoxContent(alpha: ImagePagerState, content: @Composable () -> Unit) = Box(
    modifier = Modifier
        .fillMaxSize()
        .alpha(alpha.contentAlpha.value),
    contentAlignment = Alignment.TopStart,
) {
    content()
}
