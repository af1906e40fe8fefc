/*
 * Request body carrying a product id and pay type, defaulting to ALIPAY. The pay type is
 * serialized through a custom Gson adapter.
 */
package unnamed

import com.lorleto.prirelia.common.data.db.CustomJsonAdapter
import com.google.gson.annotations.JsonAdapter

class ProductPurchase(
    apiClient: ClientInfo,
    var productId: String,
    @JsonAdapter(CustomJsonAdapter.PayTypeAdapter::class)
    val payType: AppStore = AppStore.ALIPAY
) : ApiClientHolder(apiClient)
