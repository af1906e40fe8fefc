/*
 * Mutable Gson model of a plan; productType and subUnit are read through custom adapters. Every
 * property has a default, so fields absent from the JSON keep empty, zero, false or NONE values.
 */
package unnamed

import com.lorleto.prirelia.common.data.db.CustomJsonAdapter.ProductSubUnitAdapter
import com.lorleto.prirelia.common.data.db.CustomJsonAdapter.ProductTypeAdapter
import com.google.gson.annotations.JsonAdapter

data class CurrentPlan(
    var productId: String = "",
    var memberLevel: Int = 0,
    @field:JsonAdapter(ProductTypeAdapter::class)
    var productType: ProductType = ProductType.NONE,
    @field:JsonAdapter(ProductSubUnitAdapter::class)
    var subUnit: PlanPeriod = PlanPeriod.NONE,
    var subDuration: Int = 0,
    var isEnterprise: Int = 0,
    var supportChangePlan: Boolean = false,
)
