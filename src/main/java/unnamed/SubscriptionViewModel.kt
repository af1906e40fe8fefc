/*
 * Holds the Compose state for a subscription screen and builds its product list. refresh shows
 * what ConfigManager already holds, fetches fresh products on the IO dispatcher, then loads again.
 * loadProducts filters by edition group type and the student flag, sorts, and falls back to fixed
 * sample plans when isAppPackage holds and nothing is left. It then replaces products and picks a
 * default on the main dispatcher. findProduct and selectDefaultProduct both key on
 * selectedProductId, so a selection survives reloads while the same id at the same member level is
 * still listed.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Subscription VM with student plan support.
 */
class SubscriptionViewModel constructor(
  val repository: UserRepository,
  val billing: InAppBillingRepository,
  val app: Application,
) : BaseViewModel(app) {

  var initialized = false
  val productType = EditionFlavor.getGroupType()
  lateinit var entryPoint: String

  val isLoading = mutableStateOf(false)

  // Annual.
  val showAnnualPlans = mutableStateOf(false)

  // Student.
  val isStudentPlan = mutableStateOf(false)
  val isReady = mutableStateOf(true)

  val isPurchasing = mutableStateOf(false)
  val selectedProductId = mutableStateOf<String?>(null)
  val products = SnapshotStateList<InAppBillingProduct>()
  val errorMessage = mutableStateOf<String?>(null)

  /**
   * Loading twice lets the screen show the current list at once and the updated one after
   * fetchProducts returns.
   */
  suspend fun refresh(context: Context) {
    loadProducts(context)
    withContext(Dispatchers.IO) {
      ConfigManager.getInstance(context).fetchProducts()
    }
    loadProducts(context)
  }

  suspend fun loadProducts(context: Context) {
    var skuList = ConfigManager.getInstance(context)
      .products() ?: emptyList()

    skuList.sortedWith(SortOrderComparator())

    // Product list.
    var products: List<InAppBillingProduct> =
      filterPlusAndMax(inAppProductFilter(context, skuList, productType))

    // Student plan.
    products = (if (isStudentPlan.value) {
      // Student and regular plans are split only by the substring "student" in the product id, so
      // "sub-year-student" shows only when isStudentPlan is true.
      products.filter {
        it.appProduct.productId.contains("student")
      }
    } else {
      products.filter {
        !it.appProduct.productId.contains("student")
      }
    }).sortedWith(ProductComparator<InAppBillingProduct>())

    // The fallback builds three Plus and three Max plans with fixed USD prices, of which four are
    // kept below.
    if (isAppPackage(context)
      && products.isEmpty()
    ) {
      val year = PlanPeriod.YEAR

      val plusYearE = AppProduct(
        productId = "sub-year-notry",
        memberLevel = MembershipLevel.PLUS.value
      )
      val plusYear = InAppBillingProduct(
        plusYearE,
        "$", "USD", 89.99f, "89.99",
        context.getSubUnitLabel(year),
        year,
        BillingPeriod.Annual
      )

      val month = PlanPeriod.MONTH

      val plusMonthE = AppProduct(
        productId = "sub-month-notry",
        memberLevel = MembershipLevel.PLUS.value
      )
      val plusMonth = InAppBillingProduct(
        plusMonthE,
        "$", "USD", 12.99f,
        String.format(Locale.getDefault(), "%.2f", 12.99),
        context.getSubUnitLabel(month),
        month,
        BillingPeriod.Monthly
      )

      val week = PlanPeriod.WEEK

      val plusWeekE = AppProduct(
        productId = "sub-week-notry",
        memberLevel = MembershipLevel.PLUS.value
      )
      val plusWeek = InAppBillingProduct(
        plusWeekE,
        "$", "USD", 4.99f,
        String.format(Locale.getDefault(), "%.2f", 4.99),
        context.getSubUnitLabel(week),
        week,
        BillingPeriod.Weekly
      )

      val maxYearE = AppProduct(
        productId = "max-year-notry",
        memberLevel = MembershipLevel.MAX.value
      )
      val maxYear = InAppBillingProduct(
        maxYearE,
        "$", "USD", 369.99f, "369.99",
        context.getSubUnitLabel(year),
        year,
        BillingPeriod.Annual
      )

      val maxMonthE = AppProduct(
        productId = "max-month-notry",
        memberLevel = MembershipLevel.MAX.value
      )
      val maxMonth = InAppBillingProduct(
        maxMonthE,
        "$", "USD", 39.99f,
        String.format(Locale.getDefault(), "%.2f", 39.99),
        context.getSubUnitLabel(month),
        month,
        BillingPeriod.Monthly
      )

      val maxWeekE = AppProduct(
        productId = "max-week-notry",
        memberLevel = MembershipLevel.MAX.value
      )
      val maxWeek = InAppBillingProduct(
        maxWeekE,
        "$", "USD", 7.99f,
        String.format(Locale.getDefault(), "%.2f", 7.99),
        context.getSubUnitLabel(week),
        week,
        BillingPeriod.Weekly
      )

      // Group type "A" gets weekly and yearly plans, and any other type gets yearly and monthly
      // ones, so either the week or the month products are built but dropped.
      products = if (productType == "A") {
        listOf(
          plusWeek,
          plusYear,
          maxWeek,
          maxYear
        )
      } else {
        listOf(
          plusYear,
          plusMonth,
          maxYear,
          maxMonth,
        )
      }
    }

    // The profile flow is read only when annual plans are shown; first() suspends until it emits.
    val yearFlow: UserProfile? = if (showAnnualPlans.value == false) {
      null
    } else {
      ConfigManager.getInstance(context).profileFlow.first()
    }
    // The observable state is written only after switching to the main dispatcher.
    withContext(Dispatchers.Main.immediate) {
      this@SubscriptionViewModel.apply {
        // Annual promotion.
        yearFlow?.run {
          showAnnualPlans.value =
            false
        }

        // Clearing and refilling in place keeps the same SnapshotStateList instance for its
        // readers.
        this.products.apply {
          clear()
          addAll(products)
        }

        // Default
        selectDefaultProduct(
          if (productType == "A") WeeklyMaxMembership else YearPlusMembership
        )

        errorMessage.value = null
      }
    }
  }

  /**
   * Returns null when nothing is selected or the selected id belongs to a product of another
   * member level.
   */
  fun findProduct(memberType: MemberType): InAppBillingProduct? {
    val productId = selectedProductId.value
    return products.find {
      it.appProduct.productId == productId
        && it.matchesMemberLevel(memberType)
    }
  }

  fun trackBuyClick(clickLocation: String) {
    // A missing selection is logged as an empty product_id; entryPoint is lateinit, so it must be
    // assigned before this call or the read throws.
    var productId = selectedProductId.value ?: ""
    val attr = mapOf(
      "entry_point" to entryPoint,
      "content" to "sub",
      "product_id" to productId,
      "click_location" to clickLocation,
      "type" to productType
    )
    Analytics2.logEvent(
      app,
      "sub_click_buy",
      attr
    )
  }

  fun selectDefaultProduct(memberType: MemberType) {
    // Preserve existing selection
    if (findProduct(memberType) != null) {
      return
    }

    val all = products.filter { it.matchesMemberLevel(memberType) }

    // Example: for matching plans [year, week] the weekly one wins; for [month, year] the annual
    // one; for [month] the last, that month plan; for none the selection becomes null.
    val preferred = all.firstOrNull { it.productUnit == PlanPeriod.WEEK }
      ?: all.firstOrNull { it.displayType == BillingPeriod.Annual }
      ?: all.lastOrNull()

    selectedProductId.value = preferred?.appProduct?.productId
  }
}
