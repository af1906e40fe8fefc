package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Toggles the favourite state of the item's target and shows a toast.
 */
internal suspend fun CoroutineScope.openNote(
    context: Context,
    sidebarViewModel: SidebarViewModel,
    anchor: FavItem
) {
    // Toggles only the item's target, always with the final flag false.
    toggleFavWithToast(context, sidebarViewModel, anchor.target, false)
}
