/*
 * Handles a premium dialog click by view id. The original-image option calls useOriginalImage. The
 * share option opens the share image sheet with primary and secondary calendar colors and a title
 * built from the current user's name.
 */
package unnamed

import android.view.View
import com.lorleto.prirelia.R

class ShareSheetClick(
    private val view: View,
    private val host: PremiumDialogFragment,
) : () -> Unit {
    override fun invoke() {
        val fragment = host
        val clickedView = view
        if (clickedView.id == R.id.tv_use_original_image) {
            fragment.useOriginalImage()
        } else if (clickedView.id == R.id.tv_share_image) {
            val user = AppContainer2.getInstance(fragment.requireContext())
                .currentUser()
            // With no current user or no name, the title content gets an empty string.
            val name = user?.name ?: ""
            val shareImageSheetState = fragment.shareImageSheetState

            val colors = Pair(CalendarColor.Primary, CalendarColor.Secondary)
            shareImageSheetState.show(
                colors,
                0f,
                ComposableContent(2022800534, ShareTitleContent(name), true),
            )
        }
    }
}
