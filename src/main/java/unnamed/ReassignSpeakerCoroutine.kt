/*
 * Calls the loader's loadItems once, passing the index and 0.
 */
package unnamed

class ReassignSpeakerCoroutine(
    private val loader: BillingItemLoader,
    private val index: Int,
) {
    suspend fun run() {
        loader.loadItems(index, 0)
    }
}
