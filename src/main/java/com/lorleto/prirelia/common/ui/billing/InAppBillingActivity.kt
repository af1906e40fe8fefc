/*
 * Shows the in-app purchase screen: onCreate builds market-specific terms text, fills a product
 * list from the session's products after BillingUtils queries them, and preselects a yearly
 * product when one exists. Taps on close and purchase go to onClick, which buys the selected
 * product through BillingUtils and, on success, runs showPremiumDialog before finishing. A restore
 * link can also reach showPremiumDialog. The activity reads fromNoteDetail from the intent in
 * onCreate and later sends it through the view model's billing success flow.
 */
package com.lorleto.prirelia.common.ui.billing

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import unnamed.BaseActivity
import unnamed.SubscriptionViewModel as BillingViewModel
import unnamed.InAppBillingRepository
import unnamed.UserRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorleto.prirelia.R
import unnamed.PremiumDialogFragment
import unnamed.ServerRegionProvider as AppEdition
import unnamed.ServerRegion as Market
import unnamed.InAppBillingProduct as ProductItem
import helper.ActivityUtils as IntentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PlanPeriod as MembershipType
import unnamed.ConfigManager as AppSession
import unnamed.getProducts
import unnamed.ToastHelper as Toaster

class InAppBillingActivity : BaseActivity(), View.OnClickListener {

    /**
     * The factory builds the view model from a UserRepository and an InAppBillingRepository, both
     * tied to the application.
     */
    private val viewModel: BillingViewModel by viewModels { viewModelFactory { initializer { BillingViewModel(UserRepository(application), InAppBillingRepository(), application) } } }

    private lateinit var binding: ActivityBillingBinding
    private lateinit var productAdapter: ProductAdapter

    /**
     * This is set once from the intent extra in onCreate. It is emitted unchanged on
     * billingSuccessFlow after a purchase or restore.
     */
    private var fromNoteDetail = false

    /**
     * The success value is emitted and a profile refresh is requested before the dialog is shown,
     * so flow collectors run first.
     */
    private suspend fun showPremiumDialog() {
        viewModel.billing.billingSuccessFlow.emit(fromNoteDetail)
        viewModel.repository.requestUserProfile()
        PremiumDialogFragment().show(supportFragmentManager, "PremiumDialogFragment")
    }

    override fun onClick(v: View) {
        // Posting runs the branch on the view's queue, after the current click dispatch has
        // finished.
        v.post {
            when (v) {
                binding.closeButton -> finish()

                binding.purchaseButton -> {
                    val dialog = MaterialAlertDialogBuilder(this@InAppBillingActivity)
                        .setCancelable(true)
                        .create()
                    // The empty dialog stays on screen while the purchase runs, and it is
                    // dismissed whatever the result.
                    dialog.show()
                    lifecycleScope.launch {
                        // If no product is selected or the list is empty, getOrNull returns null
                        // and the coroutine ends early. The dialog then stays open.
                        val selectedProduct = productAdapter.items
                            .getOrNull(productAdapter.selectedPosition)?.appProduct ?: return@launch

                        val purchaseResult =
                            BillingUtils.purchase(this@InAppBillingActivity, selectedProduct)
                        launch(Dispatchers.Main) {
                            dialog.dismiss()
                            // A false result shows the failure toast and keeps the screen open.
                            // True shows the premium dialog and then closes the activity.
                            if (purchaseResult.not()) {
                                Toaster.show(
                                    this@InAppBillingActivity, getString(R.string.purchase_failed)
                                )
                            } else {
                                showPremiumDialog()
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromNoteDetail = intent.getBooleanExtra("fromNoteDetail", false)
        intent.getBooleanExtra("onlyLifetime", false)

        binding = ActivityBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.purchaseButton.typeface = Typeface.DEFAULT_BOLD

        // Only the Mainland market gets the clickable terms phrase. Every other market gets plain
        // global text.
        if (AppEdition.current() == Market.Mainland) {
            val part = getString(R.string.subscriptions_auto_renew)
            val partColor = "#B8B8B8".toColorInt()
            val content = getString(R.string.content_billing_mainland, part)
            val word = SpannableStringBuilder(content)
            // start is -1 when the formatted string does not contain the phrase. In that case no
            // spans are added and the text shows without a link.
            content.indexOf(part).also { start ->
                if (start > -1) {
                    val end = start + part.length
                    word.setSpan(
                        UnderlineSpan(), start, end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The click opens the current edition's termsUrl, which is read at tap time
                    // rather than when the span is built.
                    word.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            IntentUtils.openUrl(
                                this@InAppBillingActivity, AppEdition.current().termsUrl
                            )
                        }
                    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    word.setSpan(
                        ForegroundColorSpan(partColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.termsText.text = word
            // LinkMovementMethod lets the ClickableSpan receive taps. The transparent highlight
            // hides the selection tint that appears on tap.
            binding.termsText.movementMethod = LinkMovementMethod.getInstance()
            binding.termsText.highlightColor = Color.TRANSPARENT
        } else {
            binding.termsText.text = getString(R.string.content_billing_global)
        }

        binding.productList.layoutManager = ProductLayoutManager(1)
        binding.productList.addItemDecoration(
            SpacingDecoration(
                resources.getDimensionPixelOffset(R.dimen.spacing_billing_list_vertical),
                resources.getDimensionPixelOffset(R.dimen.spacing_billing_list_horizontal)
            )
        )

        productAdapter = ProductAdapter()
        binding.productList.adapter = productAdapter

        binding.titleText.setLinkSpannable(binding.titleText.text.toString()) {
            IntentUtils.openUrl(this, it)
        }

        binding.privacyText.setLinkSpannable(binding.privacyText.text.toString()) {
            IntentUtils.openUrl(this, it)
        }

        binding.manageButton.setLinkSpannable(binding.manageButton.text.toString()) {
            lifecycleScope.launch {
                // The first callback shows the premium dialog. The second shows a fixed toast
                // message.
                BillingUtils.restore(this@InAppBillingActivity, {
                    showPremiumDialog()
                }, {
                    Toaster.show(this@InAppBillingActivity, "恢复购买成功，已获得点数")
                })
            }
        }

        if (AppEdition.current() == Market.Google) {
            binding.run {
                restoreButton.isVisible = true
                // The manage button's visibility follows the restore button's, so both are shown
                // on Google and both are gone elsewhere.
                manageButton.isVisible = restoreButton.isVisible
            }
        } else {
            binding.run {
                restoreButton.isGone = true
                manageButton.isGone = restoreButton.isGone
            }
        }

        lifecycleScope.launch {
            // A null product list is treated as empty, so the adapter ends up cleared and nothing
            // can be selected.
            val products = AppSession.getInstance(this@InAppBillingActivity).getProducts() ?: emptyList()
            products.sortedBy { it.subUnit }
            val productItems = BillingUtils.queryProducts(this@InAppBillingActivity, products)
            productAdapter.run {
                items.run {
                    clear()
                    // sortedWith is stable, so ProductOrderComparator decides the final order.
                    // ProductSortComparator only breaks ties among items that compare equal under
                    // it.
                    addAll(
                        productItems.sortedWith(ProductSortComparator<ProductItem>())
                            .sortedWith(ProductOrderComparator())
                    )
                }

                // For items [MONTH, YEAR, YEAR], this returns index 1. With no YEAR item,
                // indexOfFirst gives -1 and the selection falls back to 0.
                selectedPosition = items.indexOfFirst { it.productUnit == MembershipType.YEAR }
                    .takeIf { it > -1 } ?: 0

                if (items.isNotEmpty()) {
                    // Refreshing is skipped for an empty list, because a zero-length range would
                    // notify nothing.
                    notifyItemRangeChanged(0, items.size, null)
                }
            }

        }

        binding.closeButton.setOnClickListener(this)
        binding.purchaseButton.setOnClickListener(this)
    }
}
