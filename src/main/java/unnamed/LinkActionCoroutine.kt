/*
 * Refreshes the link model's markers, doing nothing when no model exists.
 */
package unnamed

class LinkActionCoroutine(private val viewModel: NoteLinkDetailViewModel) {
    suspend fun run() {
        viewModel.linkModel?.refreshMarkers()
    }
}
