/*
 * Top-level billing helpers for the shared payment flow. Payment, restore and product-list
 * behaviour comes from function-typed hooks whose defaults report failure, pending or an empty
 * list; the ones declared var can be swapped at runtime. purchase creates a server-side order, and
 * startPayment then sends that order to the hook for the chosen store and turns its result into a
 * PurchaseResult. restorePurchases matches the IDs returned by the restore hook against locally
 * configured products. inAppProductFilter builds CNY display items, using getSubUnitLabel for
 * their period labels, and startBillingActivity opens the billing screen with its options passed
 * as extras.
 */
@file:JvmName("InAppBillingViewModelKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.lorleto.prirelia.common.ui.billing.BillingActivity

import java.util.Locale
import com.lorleto.prirelia.R

// 定义一个全局变量，类型为接受一个 Context 参数并返回 Boolean 类型的函数，默认初始化
 var contextFilter: (context: Context) -> Boolean = { false }

/**
 * startPayment passes the three strings as appId, merchantId and redirectUrl, in that order. With
 * this default, every Google Play payment ends as PurchaseFailed("no implement").
 */
val googlePayHandler: suspend (
    Activity,
    AppProduct,
    CreateOrderResponse,
    String,
    String,
    String
) -> Pair<Boolean, String> = { _, _, _, _, _, _ -> Pair(false, "no implement") }

// 定义一个全局变量，类型为接受 Activity、AppProduct 和 CreateOrderResponse 参数并返回 Pair<Boolean, String> 类型的函数，默认实现返回 false 和 "no implement"
var alipayHandler: suspend (
    Activity, AppProduct, CreateOrderResponse
) -> Pair<Boolean, String> = { _, _, _ -> Pair(false, "no implement") }

// 定义一个全局变量，类型为接受 Activity、AppProduct 和 CreateOrderResponse 参数并返回 Boolean 类型的函数，默认实现为总是返回 false
var wechatPayHandler: (suspend (Activity, AppProduct, CreateOrderResponse) -> Boolean) =
    { _, _, _ -> false }


/**
 * startPayment returns this hook's PurchaseResult directly and does no Pair mapping. The default
 * yields PurchasePending, so a WeChat payment made through it never reports success or failure.
 */
var wechatPayPurchaseHandler: suspend (
    activity: Activity,
    product: AppProduct,
    createOrderResp: CreateOrderResponse
) -> PurchaseResult = { _, _, _ -> PurchaseResult.PurchasePending }

/**
 * Only subscriptions and non-consumables are mapped, and each becomes at most one item priced in
 * yuan. The price is formatted to two decimals in the default locale: a unitPrice of 30.0 gives
 * "30.00", or "30,00" where the comma is the decimal separator. Input order is preserved.
 */
val inAppProductFilter: suspend (
    Context,
    List<AppProduct>,
    String
) -> List<InAppBillingProduct> =
    { context, products, countryCode ->
        val sortedProducts = products.filter { it.isSubscriptionOrNonConsumable() }
        val inAppBillingProducts = sortedProducts.mapNotNull { appProduct ->
            when (appProduct.subUnit) {
                PlanPeriod.MONTH -> {
                    InAppBillingProduct(
                        appProduct = appProduct,
                        priceUnit = "¥",
                        currencyCode = "CNY",
                        currentPrice = appProduct.unitPrice,
                        productPrice = "%.2f".format(
                            Locale.getDefault(),
                            appProduct.unitPrice
                        ),
                        productUnitStr = context.getSubUnitLabel(appProduct.subUnit),
                        productUnit = appProduct.subUnit,
                        displayType = BillingPeriod.Monthly,
                    )
                }

                PlanPeriod.YEAR -> {
                    // Branch order decides the display type. A yearly product with isEnterprise ==
                    // 1 is shown as Enterprise even when subDuration is 3. Other yearly products
                    // with subDuration 3 become ThreeYear, and the rest become Annual.
                    when {
                        appProduct.isEnterprise == 1 -> {
                            InAppBillingProduct(
                                appProduct = appProduct,
                                priceUnit = "¥",
                                currencyCode = "CNY",
                                currentPrice = appProduct.unitPrice,
                                productPrice = "%.2f".format(
                                    Locale.getDefault(),
                                    appProduct.unitPrice
                                ),
                                productUnitStr = context.getSubUnitLabel(appProduct.subUnit),
                                productUnit = appProduct.subUnit,
                                displayType = BillingPeriod.Enterprise,
                            )
                        }

                        appProduct.subDuration == 3 -> {
                            InAppBillingProduct(
                                appProduct = appProduct,
                                priceUnit = "¥",
                                currencyCode = "CNY",
                                currentPrice = appProduct.unitPrice,
                                productPrice = "%.2f".format(
                                    Locale.getDefault(),
                                    appProduct.unitPrice
                                ),
                                productUnitStr = context.getSubUnitLabel(appProduct.subUnit),
                                productUnit = appProduct.subUnit,
                                displayType = BillingPeriod.ThreeYear,
                            )
                        }

                        else -> {
                            InAppBillingProduct(
                                appProduct = appProduct,
                                priceUnit = "¥",
                                currencyCode = "CNY",
                                currentPrice = appProduct.unitPrice,
                                productPrice = "%.2f".format(
                                    Locale.getDefault(),
                                    appProduct.unitPrice
                                ),
                                productUnitStr = context.getSubUnitLabel(appProduct.subUnit),
                                productUnit = appProduct.subUnit,
                                displayType = BillingPeriod.Annual,
                            )
                        }
                    }
                }

                else -> {
                    // WEEK, LIFETIME and any other period produce null, which mapNotNull drops.
                    // Such products are left out even though they passed the type filter.
                    null
                }
            }
        }
        inAppBillingProducts
    }

/**
 * Returns the IDs of restored products. The default empty list makes restorePurchases fail
 * internally and finish without calling either callback.
 */
val restorePurchaseHandler: suspend (Context) -> List<String> = { emptyList() }

/**
 * Sends the product ID, the store and fresh client info to createOrder. Any status other than
 * CODE_0 is logged and gives null. Otherwise the response body is converted into a
 * CreateOrderResponse.
 */
internal suspend fun purchase(
    context: Context,
    product: AppProduct,
    payType: AppStore
): CreateOrderResponse? {
    val apiClient = ApiClientHolder2.getInstance(context)
    val response = apiClient.getConfigStore().createOrder(
        ProductPurchase(
            apiClient.getUpdatedClientInfo(),
            product.productId,
            payType = payType,
        )
    )
    if (response.code != StatusCode.CODE_0.code) {
        DebugLog.logMessage("Request Error", "OnPrireLia")
        return null
    }
    return ApiRequests.callWithDefaults(response, CreateOrderResponse::class.java, apiClient.cachedId)
}

 /**
  * PLUS_LEGACY and every other level are excluded. The result is a new ArrayList in input order.
  */
 fun filterPlusAndMax(products: List<InAppBillingProduct>): ArrayList<InAppBillingProduct> {
    return products.filterTo(java.util.ArrayList()) {
        it.appProduct.memberLevel == MembershipLevel.PLUS.value
                || it.appProduct.memberLevel == MembershipLevel.MAX.value
    }
}

 /**
  * Returns a localized label for WEEK, MONTH and YEAR, and null for LIFETIME or any other period.
  * inAppProductFilter only calls this for MONTH and YEAR, so its labels are never null.
  */
 fun Context.getSubUnitLabel(
    subUnit: PlanPeriod
): String? {
    return when (subUnit) {
        PlanPeriod.WEEK -> getString(R.string.week)
        PlanPeriod.MONTH -> getString(R.string.month)
        PlanPeriod.YEAR -> getString(R.string.year)
        PlanPeriod.LIFETIME -> null
        else -> null
    }
}

 fun Context.startBillingActivity(
    entryPoint: String,
    fromNoteDetail: Boolean = false,
    onStudentPlan: Boolean = false,
    onlyLifetime: Boolean = false,
    onAdjust: Boolean = false,
    initialBillingPlan: BillingPlan? = null
) {
    val intent = Intent(
        /* packageContext = */ this,
        /* cls = */ BillingActivity::class.java
    ).apply {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as an application or service context.
        if (this@startBillingActivity !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        putExtra(
            "fromNoteDetail",
            fromNoteDetail
        )
        putExtra(
            "onStudentPlan",
            onStudentPlan
        )
        putExtra(
            "onlyLifetime",
            onlyLifetime
        )
        putExtra(
            "onAdjust",
            onAdjust
        )
        putExtra(
            "entryPoint",
            entryPoint
        )
        // The plan is passed as its enum name, so the receiver must map the string back to a
        // BillingPlan. When the plan is null the extra is left out entirely.
        if (initialBillingPlan != null) {
            putExtra(
                "initial_billing_plan",
                initialBillingPlan.name
            )
        }

    }
    startActivity(intent)
}

/**
 * 判断产品是否为订阅或非消耗品的函数。
 *
 * @receiver 待判断的[AppProduct]实例
 * @return 如果产品类型为自动续期订阅、非续期订阅或非消耗品，则返回true；否则返回false
 */
fun AppProduct.isSubscriptionOrNonConsumable(): Boolean {
    return when (type) {
        ProductType.AUTO_RENEWABLE_SUBSCRIPTION, ProductType.NON_CONSUMABLE, ProductType.NON_RENEWING_SUBSCRIPTION -> true
        else -> false
    }
}

/**
 * MEMBER matches the PLUS_LEGACY level, and member types not listed here never match.
 */
fun InAppBillingProduct.matchesMemberLevel(
    memberType: MemberType
): Boolean {
    return when (memberType) {
        MemberType.MEMBER -> appProduct.memberLevel == MembershipLevel.PLUS_LEGACY.value
        MemberType.PLUS -> appProduct.memberLevel == MembershipLevel.PLUS.value
        MemberType.MAX -> appProduct.memberLevel == MembershipLevel.MAX.value
        else -> false
    }
}

/**
 * 异步函数，用于恢复购买内容。
 * 它接受一个上下文、一个购买回调和一个完成回调作为参数。
 *
 * @param context 用于显示加载对话框和访问资源的上下文。
 * @param onPurchase 当找到有效购买项时的回调函数。该项是包含在恢复的产品列表中的第一个有效产品。
 * @param onComplete 当恢复过程完成但没有找到有效购买项时的回调函数。
 */
internal suspend fun restorePurchases(
    context: Context,
    onPurchase: suspend (product: AppProduct) -> Unit,
    onComplete: suspend () -> Unit
) {
    // 创建并显示加载对话框，提示用户正在恢复购买内容
    val loadingDialog = DialogUtils.createLoadingDialog(
        context,
        context.getString(R.string.restoring_purchases)
    )
    // A missing local product list or an empty restore list throws, and the exception is caught
    // and printed. In that case neither onPurchase nor onComplete runs, while finally still hides
    // the dialog.
    try {
        // 显示加载对话框
        loadingDialog.show()
        // 获取本地配置的产品列表
        val localProducts = ConfigManager.getInstance(context).products()
            ?: throw RuntimeException("Local products is empty")
        // 使用map存储产品
        val productMap = localProducts.associateBy { it.productId }
        // 尝试恢复购买内容，获取恢复的产品ID列表
        val restoredProductIds = restorePurchaseHandler(context)
        if (restoredProductIds.isEmpty()) {
            throw RuntimeException("Restore list is empty")
        }
        // 将恢复的产品ID转换为产品对象列表
        val restoredProducts = restoredProductIds.map { productMap[it] }
        // 查找并处理第一个有效的购买项
        val firstSubscriptionOrNonConsumable =
            restoredProducts.firstOrNull { it?.isSubscriptionOrNonConsumable() == true }
        if (firstSubscriptionOrNonConsumable != null) {
            onPurchase(firstSubscriptionOrNonConsumable)
        } else {
            // 如果没有找到有效购买项，调用onComplete回调
            onComplete()
        }
    } catch (e: Exception) {
        // 捕获并打印异常信息
        e.printStackTrace()
    } finally {
        // 无论成功还是失败，都确保隐藏加载对话框
        loadingDialog.hide()
    }
}



 /**
  * The WECHAT case and unsupported stores return from inside the when. Only Google Play and Alipay
  * results reach the Pair mapping at the end.
  */
 suspend fun startPayment(
    payType: AppStore,
    activity: Activity,
    product: AppProduct,
    createOrderResp: CreateOrderResponse,
    appId: String,
    merchantId: String,
    redirectUrl: String
): PurchaseResult {
    val payResult = when (payType) {
        AppStore.GOOGLE_PLAY -> googlePayHandler.invoke(
            activity,
            product,
            createOrderResp,
            appId,
            merchantId,
            redirectUrl
        )

        AppStore.WECHAT -> {
            return wechatPayPurchaseHandler.invoke(
                activity,
                product,
                createOrderResp
            )
        }

        AppStore.ALIPAY -> alipayHandler.invoke(
            activity,
            product,
            createOrderResp
        )

        else -> {
            return PurchaseResult.PurchaseFailed("Pay type not supported")
        }
    }
    // A true first value means success; otherwise the second value becomes the failure message.
    return if (payResult.first) {
        PurchaseResult.PurchaseSuccess
    } else {
        PurchaseResult.PurchaseFailed(payResult.second)
    }
}
