/*
 * Shares the share state as one image, through shareImageDirect or onShareImage as chosen by
 * shareToWeChat. Content that spans several pages is refused with a message, and nothing is
 * shared.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.lorleto.prirelia.util.shareImageDirect
import com.lorleto.prirelia.R

internal fun shareSingleImage(context: Context, state: ShareImageState, composeView: ComposeView) {
    val pages = ShareImageUi.splitIntoPages(state, composeView)

    // Multi-page content shows a string resource and returns before any bitmap is captured.
    when (pages.size.pageMode() == PageMode.MULTIPLE) {
        true -> {
            context.showStringResource(R.string.please_save_as_image_on_the_web_first, context)
            return
        }

        false -> {}
    }

    // Only page 0 is captured, since at this point the content is not multi-page.
    val bitmap = ShareImageUi.captureViewBitmap(composeView, pages, 0)

    try {
        when (state.shareToWeChat) {
            true -> {
                // Throws IllegalStateException if cachedDisplayState is null, before any sharing.
                checkNotNull(ShareImageUi.cachedDisplayState)
                context.shareImageDirect(bitmap)
            }

            false -> context.onShareImage(bitmap)
        }
    } finally {
        bitmap.recycle()
    }
}
