/*
 * Holds one purchasable product as mutable fields with defaults, such as plan, group, token total,
 * unit price and subscription period. The type and subUnit fields are read and written as JSON
 * through the named Gson adapters. isSubscription sorts the product by its type alone.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.lorleto.prirelia.common.data.db.CustomJsonAdapter.ProductSubUnitAdapter
import com.lorleto.prirelia.common.data.db.CustomJsonAdapter.ProductTypeAdapter

data class AppProduct(
    var name: String = "",
    var productId: String = "",
    var schemeVersion: Int = ProtocolVersion.V1.value,
    var planId: String? = null,
    var groupId: String? = "",
    var description: String = "",
    var emoji: String? = null,
    @JsonAdapter(ProductTypeAdapter::class)
    var type: ProductType = ProductType.NONE,
    var memberLevel: Int = 0,
    @JsonAdapter(ProductSubUnitAdapter::class)
    var subUnit: PlanPeriod = PlanPeriod.NONE,
    var subDuration: Int = 0,
    var totalToken: Long = 0,
    var unitPrice: Float = 0f,
    var isEnterprise: Int? = 0,
    var baseRatio: Float? = null,
    var hasDiscount: Int? = null
) {
    /**
     * Returns true for both subscription types and also for NON_CONSUMABLE; every other type,
     * including the NONE default, gives false.
     */
    fun isSubscription(): Boolean {
        return type == ProductType.AUTO_RENEWABLE_SUBSCRIPTION ||
                type == ProductType.NON_RENEWING_SUBSCRIPTION ||
                type == ProductType.NON_CONSUMABLE
    }
}
