/*
 * Records a buy click tagged "wechat" through the view model.
 */
package unnamed

class WechatSelectCoroutine(
    private val viewModel: SubscriptionViewModel
) {
    suspend operator fun invoke() {
        viewModel.trackBuyClick("wechat")
    }
}
