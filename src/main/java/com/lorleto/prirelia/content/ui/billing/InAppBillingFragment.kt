/*
 * Presents the subscription and one-time purchase offers read from stored preferences, adds
 * price-comparison labels, and wires the purchase, cancel, restore, close and subscribe controls.
 * onCreateView builds the binding by hand from looked-up views and throws a NullPointerException
 * that names the first missing one. onViewCreated then styles the privacy-policy part of the
 * description and sets up the list. It sorts the products by sub-unit, derives the comparison
 * texts, preselects a yearly entry and attaches the handlers. Close and subscribe go through the
 * debounced onClick, while the text controls use spannable clickers. onResume adapts the system
 * bars, and a coroutine bound to the view lifecycle runs collectProducts.
 */
package com.lorleto.prirelia.content.ui.billing

import helper.ClickDebouncer
import helper.StatusBarHelper
import helper.ViewFinder
import purchase.GoBackClicker
import purchase.InAppBillingFragmentArgs
import purchase.ProductAdapter
import purchase.ProductClick
import purchase.PurchaseClicker
import purchase.RestoreClicker
import common.AppPreferences
import common.setSpannable
import viewmodel.AppViewModel
import viewmodel.NoteViewModel
import viewmodel.PointsViewModel
import decoration.GridSpacingDecoration
import theme.ThemeUtils
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.b_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lorleto.prirelia.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import model.Product
import model.ProductSubUnit
import model.ProductType
import java.util.Comparator
import java.util.Locale
import transition.SharedAxisTransition
import item.ProductItem
import binding.FragmentInAppBillingBinding

@AndroidEntryPoint
class InAppBillingFragment : Fragment(), View.OnClickListener {
    /**
     * Set only when every required view was found in onCreateView; everything in onViewCreated
     * depends on it.
     */
    private lateinit var binding: FragmentInAppBillingBinding
    private val pointsViewModel: PointsViewModel by activityViewModels()
    private val productViewModel: AppViewModel by activityViewModels()
    private lateinit var productAdapter: ProductAdapter

    private val navArgs: InAppBillingFragmentArgs by navArgs()
    private var dialog: b_2? = null
    private val billingViewModel: NoteViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached in onCreate, before any navigation away from or back to this fragment can
        // happen.
        exitTransition = SharedAxisTransition(0, true)
        reenterTransition = SharedAxisTransition(0, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_in_app_billing, container, false)

        // Bind the child views; the first one that is missing is reported by its id
        var missingId = R.id.bottom_layout
        // Four of the checked views (bottom_layout, img_token_text, indicator_wrap,
        // img_zoom_constraint_layout) must exist but are not kept in the binding.
        if (ViewFinder.findChildViewById(view, R.id.bottom_layout) as LinearLayout? != null) {
            missingId = R.id.btn_close
            val btnClose = ViewFinder.findChildViewById(view, R.id.btn_close) as AppCompatImageView?
            if (btnClose != null) {
                missingId = R.id.btn_subscribe
                val btnSubscribe = ViewFinder.findChildViewById(view, R.id.btn_subscribe) as MaterialButton?
                if (btnSubscribe != null) {
                    missingId = R.id.txt_purchase_description
                    val txtPurchaseDescription =
                        ViewFinder.findChildViewById(view, R.id.txt_purchase_description) as AppCompatTextView?
                    if (txtPurchaseDescription != null) {
                        missingId = R.id.img_token_text
                        if (ViewFinder.findChildViewById(view, R.id.img_token_text) as AppCompatImageView? != null) {
                            missingId = R.id.indicator_wrap
                            if (ViewFinder.findChildViewById(view, R.id.indicator_wrap) as LinearLayout? != null) {
                                missingId = R.id.img_zoom_constraint_layout
                                if (ViewFinder.findChildViewById(view, R.id.img_zoom_constraint_layout)
                                        as AppCompatImageView? != null
                                ) {
                                    missingId = R.id.btn_cancel
                                    val btnCancel =
                                        ViewFinder.findChildViewById(view, R.id.btn_cancel) as AppCompatTextView?
                                    if (btnCancel != null) {
                                        missingId = R.id.recycler_view
                                        val recyclerView =
                                            ViewFinder.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                                        if (recyclerView != null) {
                                            missingId = R.id.txt_restore
                                            val txtRestore =
                                                ViewFinder.findChildViewById(view, R.id.txt_restore) as AppCompatTextView?
                                            if (txtRestore != null) {
                                                missingId = R.id.btn_purchase
                                                val btnPurchase =
                                                    ViewFinder.findChildViewById(view, R.id.btn_purchase) as AppCompatTextView?
                                                if (btnPurchase != null) {
                                                    // The cast assumes a RelativeLayout root; another
                                                    // root type throws ClassCastException instead of the
                                                    // missing-view error.
                                                    val root = view as RelativeLayout
                                                    binding = FragmentInAppBillingBinding(
                                                        root,
                                                        btnClose,
                                                        btnSubscribe,
                                                        txtPurchaseDescription,
                                                        btnCancel,
                                                        recyclerView,
                                                        txtRestore,
                                                        btnPurchase,
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the last id written to missingId is the view
        // that was not found.
        val missingView = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingView))
    }

    override fun onResume() {
        super.onResume()

        // Light system bars unless the dark theme is active
        val isDarkMode = ThemeUtils.isDarkMode(requireActivity())
        val window = requireActivity().window
        val lightBars = !isDarkMode
        StatusBarHelper.setLightSystemBars(window, lightBars, lightBars)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The privacy-policy label is inserted into the description format string and then found
        // again, so only that substring gets the link styling.
        val privacyPolicy = getString(R.string.privacy_policy)
        val text = getString(R.string.purchase_description, privacyPolicy)
        val spannable = SpannableStringBuilder(text)
        val start = text.indexOf(privacyPolicy)
        // If the description does not contain the label, indexOf returns -1 and the text is shown
        // without any spans.
        if (start > -1) {
            // end is exclusive: a label of 14 characters starting at index 40 covers indexes 40
            // through 53.
            val end = privacyPolicy.length + start
            spannable.setSpan(
                UnderlineSpan(),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            // ClickableLinkSpan does nothing when tapped, so the label looks and behaves like a
            // link but triggers no action.
            spannable.setSpan(
                ClickableLinkSpan(),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            val linkColor = Color.parseColor("#B8B8B8")
            spannable.setSpan(
                ForegroundColorSpan(linkColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        binding.txtPurchaseDescription.apply {
            this.text = spannable
            // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent
            // highlight keeps the tapped range from being tinted.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        // Vertical and not reversed; the anonymous subclass only overrides f to return false.
        val layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {
            override fun f(): Boolean = false
        }

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // Both dimensions are converted to whole pixels by getDimensionPixelOffset and passed
            // to the spacing decoration, which is added once to each newly created RecyclerView.
            val columnSize = this@InAppBillingFragment.resources
                .getDimensionPixelOffset(R.dimen.layout_point_pack_container_padding)
            val spacingSize = this@InAppBillingFragment.resources
                .getDimensionPixelOffset(R.dimen.dialog_recycler_item_spacing)
            addItemDecoration(GridSpacingDecoration(columnSize, spacingSize))
        }

        // A new adapter is made for each view, so its list starts empty before it is filled below.
        productAdapter = ProductAdapter()
        binding.recyclerView.adapter = productAdapter

        binding.btnPurchase.apply {
            val text = binding.btnPurchase.text.toString()
            setSpannable(text, PurchaseClicker(this@InAppBillingFragment))
        }
        binding.btnCancel.apply {
            val text = binding.btnCancel.text.toString()
            setSpannable(text, GoBackClicker(0, this@InAppBillingFragment))
        }
        binding.txtRestore.apply {
            val text = binding.txtRestore.text.toString()
            setSpannable(text, RestoreClicker())
        }

        val itemList = buildList {
            val productList = AppPreferences.getInstance(requireContext()).getProducts()
            if (productList != null) {
                // Sorts the stored list in place by subUnit; for an enum, compareValues follows
                // declaration order, and that order decides whether a MONTH product is seen before
                // a YEAR one below.
                productList.sortWith(SubUnitComparator())
                // Holds the last MONTH product met so far; a YEAR product only gets a comparison
                // if such a product came earlier in the sorted order.
                var monthProduct: Product? = null
                productList.forEach { product ->
                    if (product.type == ProductType.AUTO_RENEWABLE_SUBSCRIPTION ||
                        product.type == ProductType.NON_CONSUMABLE ||
                        product.type == ProductType.NON_RENEWING_SUBSCRIPTION
                    ) {
                        if (product.subUnit == ProductSubUnit.MONTH) {
                            monthProduct = product
                        }
                        var compareText: String? = null
                        var compareAmount: String? = null
                        var hasSaved = false
                        if (product.subUnit == ProductSubUnit.YEAR && monthProduct != null) {
                            // Example: a monthly price of 4.99 gives compareAmount "59.88", and a
                            // yearly price of 39.99 gives a per-month figure of "3.33" for
                            // label_saved; a decimal-comma locale shows "59,88" and "3,33".
                            compareAmount = String.format(Locale.getDefault(), "%.2f", monthProduct!!.unitPrice * 12)
                            compareText = getString(
                                R.string.label_saved,
                                String.format(Locale.getDefault(), "%.2f", product.unitPrice / 12),
                            )
                            hasSaved = true
                        } else if (product.subUnit == ProductSubUnit.LIFETIME) {
                            // A lifetime price of 99.99 gives compareAmount "999.90"; hasSaved
                            // stays false for lifetime items.
                            compareAmount = String.format(Locale.getDefault(), "%.2f", product.unitPrice * 10)
                            compareText = getString(R.string.lifetime_special)
                        }

                        // Any sub-unit other than the four listed leaves unitName null.
                        val unit = when (product.subUnit) {
                            ProductSubUnit.LIFETIME -> getString(R.string.label_lifetime)
                            ProductSubUnit.YEAR -> getString(R.string.label_year)
                            ProductSubUnit.MONTH -> getString(R.string.label_month)
                            ProductSubUnit.WEEK -> getString(R.string.label_week)
                            else -> null
                        }

                        // Prices are formatted with two decimals in the default locale, so the
                        // separator follows the device setting.
                        add(
                            ProductItem(
                                productId = product.productId,
                                productName = product.name,
                                price = String.format(Locale.getDefault(), "%.2f", product.unitPrice),
                                compareUnit = compareText,
                                unit = product.subUnit,
                                unitName = unit,
                                compareUnitPrice = compareAmount,
                                hasSaved = hasSaved,
                            ),
                        )
                    }
                }
            }
        }

        productAdapter.itemList.apply {
            clear()
            addAll(itemList)

            // Preselects the first YEAR item, otherwise index 0; with an empty list the index is
            // still 0 even though no item exists.
            var firstIndex = indexOfFirst { it.unit == ProductSubUnit.YEAR }
            productAdapter.selectedIndex = if (firstIndex > -1) firstIndex else 0

            productAdapter.f(size)
        }

        // Both buttons share this fragment's onClick, so they pass through the same debounced
        // handler.
        binding.btnClose.setOnClickListener(this)
        binding.btnSubscribe.setOnClickListener(this)

        // Runs collectProducts only while this view exists; the scope is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectProducts(this@InAppBillingFragment)
        }
    }

    /**
     * Every click is wrapped in a ProductClick that carries the clicked view and this fragment and
     * is passed to ClickDebouncer; this method does not branch on the view itself.
     */
    override fun onClick(v: View) {
        ClickDebouncer.debounce(ProductClick(v, this, 0))
    }

    /**
     * A span type is needed for LinkMovementMethod to treat the privacy-policy range as a tappable
     * link.
     */
    class ClickableLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // No action on click; the span only marks the text as a link.
        }
    }

    /**
     * Both arguments are cast to Product, so this comparator only suits lists of Product;
     * compareValues orders them by subUnit and puts a null subUnit first.
     */
    class SubUnitComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            return compareValues((first as Product).subUnit, (second as Product).subUnit)
        }
    }
}
