package com.lorleto.prirelia.common.ui.billing

import android.app.Activity
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorleto.prirelia.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppProduct
import unnamed.AppStore
import unnamed.InAppBillingProduct
import unnamed.PurchaseResult
import unnamed.SortOrderComparator
import unnamed.inAppProductFilter
import unnamed.isGooglePlatform
import unnamed.purchase
import unnamed.restorePurchases
import unnamed.startPayment

// What the older subscription screen (InAppBillingActivity) calls that stands nowhere in the first
// commit, written from those calls.

/** The older subscription screen's store calls: the first commit's order, payment, restore and product list. */
object BillingUtils {
    /** Orders [product] from the server and pays with the edition's store (as the subscription screen does); true once paid. */
    suspend fun purchase(activity: Activity, product: AppProduct): Boolean = withContext(Dispatchers.IO) {
        val store = if (isGooglePlatform()) AppStore.GOOGLE_PLAY else AppStore.WECHAT
        val order = try { purchase(activity, product, store) } catch (e: Exception) { null } ?: return@withContext false
        startPayment(store, activity, product, order, "", "", "") == PurchaseResult.PurchaseSuccess
    }

    suspend fun restore(activity: Activity, onPurchase: suspend (AppProduct) -> Unit, onComplete: suspend () -> Unit) =
        restorePurchases(activity, onPurchase, onComplete)

    /** The subscriptions among [products], priced for this locale. */
    suspend fun queryProducts(activity: Activity, products: List<AppProduct>): List<InAppBillingProduct> =
        inAppProductFilter(activity, products, Locale.getDefault().country)
}

/** Orders the products by their billing unit (week, month, year, lifetime). */
class ProductOrderComparator : Comparator<InAppBillingProduct> {
    override fun compare(a: InAppBillingProduct, b: InAppBillingProduct) = SortOrderComparator().compare(a.appProduct, b.appProduct)
}

/** Orders the products by price, cheapest first. */
class ProductSortComparator<T : InAppBillingProduct> : Comparator<T> {
    override fun compare(a: T, b: T) = a.currentPrice.compareTo(b.currentPrice)
}

/** The product list's layout: one column in [orientation] that does not scroll by itself. */
class ProductLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {
    override fun canScrollVertically() = false
}

/** Space between the product rows: [vertical] above and below, [horizontal] at the sides. */
class SpacingDecoration(private val vertical: Int, private val horizontal: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}

/** The products, one row each; a tap selects the row (the one bought). */
class ProductAdapter : RecyclerView.Adapter<ProductAdapter.Row>() {
    val items = ArrayList<InAppBillingProduct>()
    var selectedPosition = 0

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewBindings.findChildViewById(view, R.id.billing_product_name)!!
        val price: TextView = ViewBindings.findChildViewById(view, R.id.billing_product_price)!!
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_billing_product, parent, false))

    override fun onBindViewHolder(row: Row, position: Int) {
        val item = items[position]
        row.name.text = item.appProduct.name
        row.price.text = item.priceUnit + item.productPrice + (item.productUnitStr?.let { " / $it" } ?: "")
        row.itemView.isSelected = position == selectedPosition
        row.itemView.setOnClickListener {
            val before = selectedPosition
            selectedPosition = row.bindingAdapterPosition
            notifyItemChanged(before)
            notifyItemChanged(selectedPosition)
        }
    }
}

/** The views of activity_billing. */
class ActivityBillingBinding(val root: View) {
    val closeButton: View = ViewBindings.findChildViewById(root, R.id.billing_close)!!
    val titleText: TextView = ViewBindings.findChildViewById(root, R.id.billing_title)!!
    val productList: RecyclerView = ViewBindings.findChildViewById(root, R.id.billing_products)!!
    val purchaseButton: TextView = ViewBindings.findChildViewById(root, R.id.billing_purchase)!!
    val termsText: TextView = ViewBindings.findChildViewById(root, R.id.billing_terms)!!
    val privacyText: TextView = ViewBindings.findChildViewById(root, R.id.billing_privacy)!!
    val restoreButton: View = ViewBindings.findChildViewById(root, R.id.billing_restore)!!
    val manageButton: TextView = ViewBindings.findChildViewById(root, R.id.billing_manage)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityBillingBinding(inflater.inflate(R.layout.activity_billing, null, false))
    }
}

/** Shows [text] (markup) with each of its links calling [onClick] with the link's target. */
fun TextView.setLinkSpannable(text: String, onClick: (String) -> Unit) {
    val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
    for (link in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
        val start = spanned.getSpanStart(link)
        val end = spanned.getSpanEnd(link)
        spanned.removeSpan(link)
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(link.url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spanned
    movementMethod = LinkMovementMethod.getInstance()
}
