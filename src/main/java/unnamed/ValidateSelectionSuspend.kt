package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.R

/**
 * Saves the new favourites order and shows a toast when that fails.
 */
internal suspend fun CoroutineScope.validateSelection(
    sidebarViewModel: SidebarViewModel,
    result: List<DeviceInfo>,
    context: Context
) {
    val saved = sidebarViewModel.reorderFavorites(result)
    // A toast appears only after the save returns false; success stays silent.
    if (!saved) {
        ToastHelper.showToastResource(context, R.string.reorder_failed)
    }
}
