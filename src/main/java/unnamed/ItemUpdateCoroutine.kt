/*
 * Calls the loader's fetchAndShowMetaMenu with the stored index and 0.
 */
package unnamed

class ItemUpdateCoroutine(
    private val loader: BillingItemLoader,
    private val index: Int
) {
    suspend operator fun invoke() {
        loader.fetchAndShowMetaMenu(index, 0)
    }
}
