/*
 * Shows an in-app purchase screen. It builds its view binding by hand, turns the terms sentence
 * into a gray, underlined, tappable segment, and fills a non-scrolling product list that
 * preselects the yearly product. When a button is tapped, it plays a press animation and asks the
 * shared billing view model to buy the selected product. Product data flows from AppConfig ids,
 * sorted by subUnit, through ProductRepository.fetchProducts into the adapter items, then to
 * selectedPosition and finally purchaseCoroutine. binding is set in onCreateView and
 * productAdapter in onViewCreated, so both lifecycle calls must finish before any click handler
 * reads them.
 */
package com.lorleto.prirelia.common.ui.billing

import activity.BaseActivity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import billing.BillingArgs
import billing.BillingBaseFragment
import billing.ProductAdapter
import billing.ProductDetailsListener
import billing.ProductRepository
import billing.PurchaseClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialSharedAxis
import com.lorleto.prirelia.common.ui.R
import concurrent.MainThread
import config.AppConfig
import databinding.BillingBinding
import decoration.SpacingDecoration
import kotlinx.coroutines.launch
import listener.ProductItemListener
import product.Product
import product.ProductPeriod
import utils.ActivityUtils
import utils.setLightSystemBars
import viewmodel.AboutViewModel
import viewmodel.BillingViewModel
import viewmodel.RestoreAudioViewModel
import widget.setTextLink

class InAppBillingFragment : BillingBaseFragment(), View.OnClickListener {
    /**
     * activityViewModels scopes these view models to the host activity, so their state outlives
     * this fragment's recreation and is shared with other fragments in the same activity.
     */
    private val billingViewModel by activityViewModels<BillingViewModel>()
    private val aboutViewModel by activityViewModels<AboutViewModel>()
    private val restoreAudioViewModel by activityViewModels<RestoreAudioViewModel>()

    private val args: BillingArgs by navArgs()

    private lateinit var productAdapter: ProductAdapter

    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter uses the forward X shared axis and exit the backward one, so the screen slides in
        // horizontally and leaves in the opposite direction.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    /**
     * This is assigned only inside onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BillingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.billing, container, false)
        // Looks up every required child in turn; the first one missing is reported below
        val missingId: Int = run {
            // Views not kept in the binding are still required; if any one is absent, inflation
            // fails instead of producing a partial screen.
            ViewBindings.findChildViewById<LinearLayout>(rootView, 2131230908) ?: return@run 2131230908
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131230946)
                ?: return@run 2131230946
            val purchaseButton = ViewBindings.findChildViewById<MaterialButton>(rootView, 2131230967)
                ?: return@run 2131230967
            val termsText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131231168)
                ?: return@run 2131231168
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131231169) ?: return@run 2131231169
            ViewBindings.findChildViewById<LinearLayout>(rootView, 2131231437) ?: return@run 2131231437
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131231439) ?: return@run 2131231439
            val productDetailsLink = ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131231445)
                ?: return@run 2131231445
            val productList = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131231450)
                ?: return@run 2131231450
            val purchaseLink = ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131231484)
                ?: return@run 2131231484
            val productItemLink = ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131231659)
                ?: return@run 2131231659
            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            val rootLayout = rootView as RelativeLayout
            binding = BillingBinding(
                rootLayout,
                closeButton,
                purchaseButton,
                termsText,
                productDetailsLink,
                productList,
                purchaseLink,
                productItemLink
            )
            // This returns from onCreateView itself, so the run block only yields a value when one
            // of the lookups failed.
            return rootLayout
        }
        // getResourceName turns the numeric id into a readable package:type/name form for the
        // error message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        // Light bars are requested when the app is not in dark mode, so the status and navigation
        // bar icons are drawn dark against a light background.
        val lightBars = !ActivityUtils.isDarkMode(requireActivity())
        requireActivity().window.setLightSystemBars(lightBars, lightBars)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val specialText = getString(R.string.terms)
        val statementText = getString(R.string.billing_terms, specialText)
        val spannableText = SpannableStringBuilder(statementText)
        // indexOf finds only the first occurrence. If a translation omits the terms word, it
        // returns -1 and the sentence stays plain, unstyled text.
        val specialIndex = statementText.indexOf(specialText)
        if (specialIndex > -1) {
            // All three spans cover the same range from specialIndex up to, but not including,
            // specialIndex + length. For a 5-character word at index 20, that is characters 20 to
            // 24.
            spannableText.setSpan(
                UnderlineSpan(),
                specialIndex,
                specialIndex + specialText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The link opens only when the host is a BaseActivity. Under any other
                        // activity, the tap does nothing.
                        if (requireActivity() is BaseActivity) {
                            ActivityUtils.openUrl(
                                requireActivity(),
                                "https://www.app-terms.example/android-terms"
                            )
                        }
                    }
                },
                specialIndex,
                specialIndex + specialText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val grayColor = Color.parseColor("#B8B8B8")
            spannableText.setSpan(
                ForegroundColorSpan(grayColor),
                specialIndex,
                specialIndex + specialText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.termsText.apply {
            text = spannableText
            // Without LinkMovementMethod the ClickableSpan never receives taps. The transparent
            // highlight hides the tint that would otherwise flash over the pressed text.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        // The list itself never scrolls, so every product row must fit within the space the layout
        // gives it.
        val layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically() = false
        }
        binding.productList.layoutManager = layoutManager
        binding.productList.addItemDecoration(
            SpacingDecoration(
                resources.getDimensionPixelOffset(com.lorleto.prirelia.common.ui.R.dimen.space_8),
                resources.getDimensionPixelOffset(com.lorleto.prirelia.common.ui.R.dimen.space_6)
            )
        )
        // also stores the new adapter in the field and attaches it to the list in a single step.
        productAdapter = ProductAdapter().also { binding.productList.adapter = it }

        // The link's entire current text becomes the clickable part. The listener is given this
        // fragment so that it can act on it.
        binding.productItemLink.setTextLink(
            binding.productItemLink.text.toString(),
            ProductItemListener(1, this@InAppBillingFragment)
        )
        binding.productDetailsLink.setTextLink(
            binding.productDetailsLink.text.toString(),
            ProductDetailsListener(0, this@InAppBillingFragment)
        )
        binding.purchaseLink.setTextLink(binding.purchaseLink.text.toString(), PurchaseClickListener())

        // This uses the fragment's lifecycle scope rather than the view's, and it touches only the
        // adapter, never the binding. requireContext throws if the fragment is detached when the
        // coroutine runs.
        lifecycleScope.launch {
            // A null id list from the config becomes an empty list, so the fetch receives no ids
            // rather than failing.
            val productIds =
                (AppConfig.getInstance(requireContext()).productIds ?: emptyList())
                    .sortedWith(ProductComparator())
            val products = ProductRepository.fetchProducts(requireContext(), productIds)
            productAdapter.items.clear()
            productAdapter.items.addAll(products)

            // For example, periods [MONTH, YEAR, WEEK] select index 1, and a list with no YEAR
            // gives -1, which falls back to 0. purchaseCoroutine indexes items with this value, so
            // a purchase needs at least one loaded product.
            productAdapter.selectedPosition = productAdapter.items
                .indexOfFirst { it.period == ProductPeriod.YEAR }
                .takeIf { it > -1 } ?: 0

            productAdapter.notifyItems(productAdapter.items.size)
        }

        // Both buttons share the single onClick below, which does not distinguish between them.
        binding.closeButton.setOnClickListener(this)
        binding.purchaseButton.setOnClickListener(this)

        // viewLifecycleOwner stops this collection when the view is destroyed. Each emitted value
        // is collected and discarded.
        viewLifecycleOwner.lifecycleScope.launch {
            billingViewModel.billing.productDetailsResponse.collect {}
        }
    }

    override fun onClick(v: View) {
        MainThread.post {
            val animator = AnimatorSet().apply {
                // The scale drops to 0.9 over 100 ms, and REVERSE with repeatCount 1 plays it back
                // to 1 over another 100 ms. anim2 then holds the scale at 1 for a final 100 ms,
                // giving 300 ms in total.
                val anim1 = ObjectAnimator.ofPropertyValuesHolder(
                    v,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f),
                )
                anim1.repeatCount = 1
                anim1.repeatMode = ValueAnimator.REVERSE
                anim1.duration = 100L
                val anim2 = ObjectAnimator.ofPropertyValuesHolder(
                    v,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                )
                anim2.duration = 100L
                playSequentially(anim1, anim2)
            }
            animator.start()

            // The purchase is launched right after the animation starts rather than waiting for it
            // to finish, so the billing flow and the press effect overlap.
            lifecycleScope.launch {
                purchaseCoroutine()
            }
        }
    }

    private suspend fun purchaseCoroutine() {
        // The product at the adapter's current selectedPosition is purchased, which is either the
        // index set after loading or one the adapter changed since.
        val productDetails = productAdapter.items[productAdapter.selectedPosition].product
        billingViewModel.billing.purchase(productDetails)
    }

    class ProductComparator : Comparator<Product> {
        override fun compare(o1: Product, o2: Product): Int {
            // compareValues sorts in ascending subUnit order and places a null value before any
            // non-null one.
            return compareValues(o1.subUnit, o2.subUnit)
        }
    }
}
