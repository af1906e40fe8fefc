/*
 * Renders one pager page in a full-size box, drawing PageItem as a placeholder until the child
 * content returns true. The flag is remembered per page and passed to onPageContentChanged each
 * time it changes. onPageDisposed receives the same flag when the page leaves composition.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class StateHolderContent(
    val stateHolder: ImagePagerState,
    val childContent: PageContent,
    val coroutineScope: ImagePagerState,
) {

    @Composable
    operator fun invoke(scope: FrameDrawer, page: Int) {
        val childContentInitialized = remember { mutableStateOf(false) }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // On the first composition the flag is still false, so the placeholder is drawn before
            // the content has reported anything.
            if (!childContentInitialized.value) {
                PageItem(page, stateHolder)
            }

            // Keeps what the page content returned; PageItem is shown while it is false
            childContentInitialized.value = childContent(scope, page)

            LaunchedEffect(childContentInitialized.value) {
                coroutineScope.onPageContentChanged(page, childContentInitialized)
            }
            // Keyed on Unit, so the callback is registered once and fires only when the page
            // leaves composition.
            DisposableEffect(Unit) {
                onDispose { coroutineScope.onPageDisposed(page, childContentInitialized) }
            }
        }
    }
}
