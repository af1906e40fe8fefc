package unnamed

import androidx.compose.foundation.pager.PagerState

// Animates the pager one page back, if there is a previous page.

private suspend fun performBackwardPaging(pagerState: PagerState) {
  // On page 0 this does nothing, so the target index is never negative.
  if (pagerState.currentPage - 1 >= 0) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
  }
}
