package unnamed

import androidx.compose.foundation.pager.PagerState

/**
 * Awaits [PagerState.i], then calls [PagerState.w] with the page that [PagerState.j] returns for [page].
 *
 * @param page The destination page to scroll to
 */
suspend fun PagerState.scrollToPage(page: Int) {
    i()
    // Runs only after i() returns; 0f and true are fixed for every call.
    w(0f, j(page), true)
}
