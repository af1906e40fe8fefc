/*
 * Records a buy click tagged "product" through the view model.
 */
package unnamed

class ProductSelectCoroutine(
    private val viewModel: SubscriptionViewModel
) {
    suspend operator fun invoke() {
        viewModel.trackBuyClick("product")
    }
}
