/*
 * Describes one favourite change as an op with optional target, flag, mode or items; each instance
 * gets a new mutationId by default.
 */
package unnamed

data class FavMutation(
    val mutationId: String = CoroutineScopeProvider.generateId(),
    val op: String,
    val targetType: String? = null,
    val targetId: String? = null,
    val fav: Boolean? = null,
    val mode: String? = null,
    val items: List<FavItem>? = null
)
