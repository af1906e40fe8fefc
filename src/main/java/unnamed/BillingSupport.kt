package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableSharedFlow

// What the subscription screen (BillingActivity, SubscriptionViewModel) calls that stands nowhere
// in the first commit, written from those calls.

/** The subscription screen's purchases: tells listeners when one has gone through (the flag: opened from a note). */
class InAppBillingRepository {
    val billingSuccessFlow = MutableSharedFlow<Boolean>()
}

/** The plans the subscription screen can open on (`initial_billing_plan`, by name). */
enum class BillingPlan { Plus, Pro }

/** The app's product group: the screen logs it and a group "A" is offered weekly plans first; no group is assigned, so the default applies. */
object EditionFlavor {
    fun getGroupType(): String = "default"
}

/** The member level a group's default plan is chosen from: a weekly Max plan for group "A", a yearly Plus plan for the others. */
val WeeklyMaxMembership = MemberType.MAX
val YearPlusMembership = MemberType.PLUS

/** Orders the store's products by their billing unit (week, month, year, lifetime). */
class SortOrderComparator : Comparator<AppProduct> {
    override fun compare(a: AppProduct, b: AppProduct): Int = a.subUnit.value.compareTo(b.subUnit.value)
}

private const val PRODUCTS_KEY = "config_products"

/** The products section of the server's app configuration (`AppConfigResponse` holds it with the others, which are not in the build). */
private class ConfigProducts(var products: List<AppProduct>? = null)

/** The products the server's app configuration offered last (kept in the app's preferences), or null before the first fetch. */
fun ConfigManager.products(): List<AppProduct>? = prefs.getString(PRODUCTS_KEY, null)?.let {
    Gson().fromJson<List<AppProduct>>(it, object : TypeToken<List<AppProduct>>() {}.type)
}

/** Fetches the app configuration and keeps its products; a failed fetch keeps the ones before. Blocks: call it off the main thread. */
suspend fun ConfigManager.fetchProducts() {
    val apiClient = ApiClientHolder2.getInstance(context)
    val body = apiClient.configApi.getAppConfig(ApiClientHolder(apiClient.getUpdatedClientInfo())).execute().body()
    if (body == null || body.code != StatusCode.CODE_0.code) return
    val config = ApiRequests.callWithDefaults(body, ConfigProducts::class.java, apiClient.cachedId) ?: return
    config.products?.let { prefs.edit().putString(PRODUCTS_KEY, Gson().toJson(it)).apply() }
}

/** The points screen's products: the app configuration's, fetched now (the ones before if the fetch fails). */
suspend fun ConfigManager.getProducts(): List<AppProduct>? {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { fetchProducts() }
    return products()
}

/** The subscription screen's name for the activity's Compose content. */
fun BaseActivity.setContentH(content: @androidx.compose.runtime.Composable () -> Unit) = setContentWrapper(content)

/** The subscription screen's name for the activity's fragment manager. */
fun BaseActivity.obtainFragmentManager() = supportFragmentManager

/** Analytics with the event's parameters (the billing screens' name). */
fun Analytics2.logEvent(context: Context, event: String, params: Map<String, Any?>) {
    val bundle = android.os.Bundle().apply { params.forEach { (key, value) -> putString(key, value?.toString()) } }
    com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
}

/** A beta build (the "beta" channel, as `isDevelopBuild` reads "develop"). */
fun isBetaPackage(context: Context) = getChannel(context) == "beta"

/** The settings list's upgrade (its banner and the card's panel, shown without a membership): the subscription screen. */
fun startUpgrade(context: Context) = context.startBillingActivity("settings")
