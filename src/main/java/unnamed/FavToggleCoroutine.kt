package unnamed

import android.content.Context

// Flips the favourite state of the target and reports the result.
class FavToggleCoroutine(
    val context: Context,
    val viewModel: SidebarViewModel,
    val target: ShakeItemTarget,
    val isFavorite: Boolean
) : suspend (pgd) -> Unit {

    override suspend fun invoke(scope: pgd) {
        // Passes the inverse, so true asks for removal and false asks for adding.
        val newFav = !isFavorite
        toggleFavWithToast(context, viewModel, target, newFav)
    }
}
