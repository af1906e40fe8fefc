package unnamed

import com.lorleto.prirelia.common.data.db.CustomJsonAdapter

/**
 * payType defaults to ALIPAY and is converted through PayTypeAdapter.
 */
class ProductPurchase(
    apiClient: ClientInfo,
    var productId: String,
    @WithAdapter(CustomJsonAdapter.PayTypeAdapter::class)
    val payType: AppStore = AppStore.ALIPAY
) : ApiClientHolder(apiClient)
