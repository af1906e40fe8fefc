package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// Coroutine launched by PagerState.requestScrollToPage.
internal fun requestScrollToPageCoroutine(pagerState: PagerState): suspend CoroutineScope.() -> Unit = {
  pagerState.scroll(MutatePriority.Default) {}
}
