/*
 * Wraps content in a Box whose modifier carries a pointer handler and a position callback, both
 * remembered per pager state. The content is drawn inside the decorator's wrapper.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun PointerInputContent(
  state: ImagePagerState,
  decorator: PagerItemDecorator,
  content: @Composable () -> Unit
) {
  Box(
    modifier = dqh.a(
      androidx.compose.foundation.layout.b.e(Modifier, 1.0f)
        .pointerInput(state.pageKey, remember(state) { PagerPointerHandler(state) }),
      remember(state) { PagerPositionCallback(state) }
    ),
    contentAlignment = Alignment.TopStart
  ) {
    decorator.decorate { content() }
  }
}
