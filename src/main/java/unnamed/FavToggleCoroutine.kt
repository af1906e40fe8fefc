package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

// Flips the favourite state of the target and reports the result.
class FavToggleCoroutine(
    val context: Context,
    val viewModel: SidebarViewModel,
    val target: ShakeItemTarget,
    val isFavorite: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the inverse, so true asks for removal and false asks for adding.
        val newFav = !isFavorite
        toggleFavWithToast(context, viewModel, target, newFav)
    }
}
