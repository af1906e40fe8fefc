/*
 * Sells consumable point products. On creation it logs a view event, builds its binding by looking
 * up each view, hides the purchase button for subscribed profiles and fills the product list
 * asynchronously. Tapping a product logs a click and starts startPurchase. Off Google platforms,
 * startPurchase suspends on the LoadingStateHolder shared with the Compose pay-type sheet until
 * that sheet supplies a store, then shows a loading dialog and hands off to
 * handlePurchaseCoroutine. restorePurchases reports success through the view model's flow and a
 * premium dialog, or shows a toast on failure.
 */
package com.lorleto.prirelia.common.ui.billing

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch
import unnamed.AppProduct
import unnamed.AppStore
import unnamed.BaseActivity
import unnamed.ConfigManager
import unnamed.DialogUtils
import unnamed.ErrorReporter2
import unnamed.Analytics2 as EventUtils
import unnamed.logEvent
import unnamed.GetMorePointsBinding
import unnamed.GetMorePointsClickListener
import unnamed.GetMorePointsCloseListener
import unnamed.GetMorePointsHelper
import unnamed.handlePurchaseCoroutine
import unnamed.LoadingStateHolder
import unnamed.OpenUrlAction
import unnamed.PremiumDialogFragment
import unnamed.PrivacyClickAction
import unnamed.ProductAdapter
import unnamed.PointProduct as ProductItem
import unnamed.ProductType
import unnamed.ServerRegion
import unnamed.SettingsViewModelFactory
import unnamed.ShowPointsAction
import unnamed.TextUtils3
import unnamed.ToastUtils
import androidx.viewbinding.ViewBindings as ViewBindingLookup
import unnamed.ServerRegionProvider
import unnamed.InAppBillingRepository
import unnamed.UserRepository
import unnamed.getProducts
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import unnamed.isGooglePlatform
import unnamed.restorePurchases

class GetMorePointsActivity : BaseActivity() {

    companion object {
        const val flags: Int = 0

        /**
         * Logs a sub_buy_fail event with the same entry point and content keys as the other
         * purchase events; reason is passed through unchanged.
         */
        @JvmStatic
        fun logSubBuyFail(
            activity: GetMorePointsActivity,
            appProduct: AppProduct,
            reason: String
        ) {
            EventUtils.logEvent(
                activity,
                "sub_buy_fail",
                mapOf(
                    "entry_point" to activity.getEntryPoint(),
                    "content" to "buy_points",
                    "product_id" to appProduct.productId,
                    "sub_fail_reason" to reason
                )
            )
        }
    }

    /**
     * Created lazily by viewModels on first access, which here is only inside restorePurchases'
     * success callback; the initializer builds fresh repositories each time the factory runs.
     */
    val viewModel: SettingsViewModelFactory by viewModels { viewModelFactory { initializer { SettingsViewModelFactory(InAppBillingRepository(), UserRepository(application), application) } } }

    /**
     * Assigned once in onCreate. If inflateBinding returns null, onCreate stops before assignment,
     * so any later read throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: GetMorePointsBinding

    private lateinit var getMorePointsAdapter: ProductAdapter

    /**
     * Read from the intent in onCreate; restorePurchases emits this value on billingSuccessFlow
     * when a restore succeeds.
     */
    var fromNoteDetail = false

    internal var entryPoint: String? = null

    /**
     * Every logged event uses this, so a launch without the entryPoint extra reports "unknown".
     */
    fun getEntryPoint(): String = entryPoint ?: "unknown"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read before the first log call so that sub_view already carries the entry
        // point.
        fromNoteDetail = intent.getBooleanExtra("fromNoteDetail", false)
        entryPoint = intent.getStringExtra("entryPoint")

        EventUtils.logEvent(
            this,
            "sub_view",
            mapOf(
                "entry_point" to getEntryPoint(),
                "content" to "buy_points"
            )
        )

        // A null result means a missing view was already reported via ErrorReporter2. The screen
        // is then left with no content view and none of the setup below runs.
        binding = inflateBinding() ?: return
        setContentView(binding.root)

        val userProfile = ConfigManager.getInstance(this).profile()
        // A null profile counts as not subscribed, so the button stays visible.
        val isSubscribed = userProfile?.isSubscribed == true
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.purchaseButton.visibility = if (isSubscribed) View.INVISIBLE else View.VISIBLE
        binding.purchaseButton.setOnClickListener(GetMorePointsClickListener(this))

        // Shared between the Compose sheet and every startPurchase call. The sheet supplies the
        // store choice that awaitResult suspends on.
        val loadingState = LoadingStateHolder()

        getMorePointsAdapter = ProductAdapter(
            isSubscribed,
            { product ->
                EventUtils.logEvent(this, "sub_click_buy", mapOf("entry_point" to getEntryPoint(), "content" to "buy_points", "click_location" to "product", "product_id" to product.appProduct.productId))
                // Each tap launches its own coroutine in lifecycleScope, so a purchase still
                // waiting for a store is cancelled when the activity is destroyed.
                lifecycleScope.launch { startPurchase(loadingState, this@GetMorePointsActivity, product) }
            }
        )
        binding.productList.adapter = getMorePointsAdapter

        // Load the consumable products and show them in the list
        lifecycleScope.launch {
            val products = ConfigManager.getInstance(this@GetMorePointsActivity).getProducts()
            // A null product list becomes empty, and only CONSUMABLE entries pass. For example,
            // three consumables and two other types leave three for the helper's filter.
            val consumables = (products ?: emptyList()).filter { it.type == ProductType.CONSUMABLE }
            val filteredProducts = GetMorePointsHelper.getMorePointsProductFilter(this@GetMorePointsActivity, consumables)
            // Clearing before addAll replaces the list rather than appending. notifyDataSetChanged
            // then redraws every row.
            getMorePointsAdapter.products.clear()
            getMorePointsAdapter.products.addAll(filteredProducts)
            getMorePointsAdapter.notifyDataSetChanged()
        }

        TextUtils3.setClickableText(
            binding.termsText,
            binding.termsText.text.toString(),
            OpenUrlAction(this, 0)
        )

        TextUtils3.setClickableText(
            binding.privacyText,
            binding.privacyText.text.toString(),
            PrivacyClickAction(this, 0)
        )

        TextUtils3.setClickableText(
            binding.pointsText,
            binding.pointsText.text.toString(),
            ShowPointsAction(this)::invoke
        )

        binding.toolbar.setNavigationOnClickListener(GetMorePointsCloseListener(this))

        // Only the Google region shows the Google section and the points link. Every other region
        // removes both with GONE, so they take no space.
        if (ServerRegionProvider.current() == ServerRegion.Google) {
            binding.googleSection.visibility = View.VISIBLE
            binding.pointsText.visibility = View.VISIBLE
        } else {
            binding.googleSection.visibility = View.GONE
            binding.pointsText.visibility = View.GONE
        }

        // The sheet receives the same loadingState that startPurchase awaits.
        binding.composeView.setContent {
            GetMorePointsHelper.PayTypeSelectorActionSheet(loadingState)
        }
    }

    /**
     * Inflates with no parent, then looks up each required view in turn. The first missing ID is
     * reported and null is returned. The hint view is checked but not kept in the binding. The
     * root must be a FrameLayout, or the cast throws.
     */
    private fun inflateBinding(): GetMorePointsBinding? {
        val view = layoutInflater.inflate(R.layout.activity_get_more_points, null, false)
        val composeView = ViewBindingLookup.findChildViewById(view, R.id.get_more_points_compose) as ComposeView?
            ?: return reportMissingView(view, R.id.get_more_points_compose)
        val termsText = ViewBindingLookup.findChildViewById(view, R.id.get_more_points_terms) as AppCompatTextView?
            ?: return reportMissingView(view, R.id.get_more_points_terms)
        val googleSection = ViewBindingLookup.findChildViewById(view, R.id.get_more_points_google_section) as AppCompatTextView?
            ?: return reportMissingView(view, R.id.get_more_points_google_section)
        if (ViewBindingLookup.findChildViewById(view, R.id.get_more_points_hint) as AppCompatTextView? == null) {
            return reportMissingView(view, R.id.get_more_points_hint)
        }
        val privacyText = ViewBindingLookup.findChildViewById(view, R.id.get_more_points_privacy) as AppCompatTextView?
            ?: return reportMissingView(view, R.id.get_more_points_privacy)
        val productList = ViewBindingLookup.findChildViewById(view, R.id.get_more_points_products) as RecyclerView?
            ?: return reportMissingView(view, R.id.get_more_points_products)
        val pointsText = ViewBindingLookup.findChildViewById(view, R.id.get_more_points_points) as AppCompatTextView?
            ?: return reportMissingView(view, R.id.get_more_points_points)
        val toolbar = ViewBindingLookup.findChildViewById(view, R.id.get_more_points_toolbar) as MaterialToolbar?
            ?: return reportMissingView(view, R.id.get_more_points_toolbar)
        val purchaseButton = ViewBindingLookup.findChildViewById(view, R.id.get_more_points_purchase) as MaterialButton?
            ?: return reportMissingView(view, R.id.get_more_points_purchase)
        return GetMorePointsBinding(
            view as FrameLayout,
            composeView,
            termsText,
            googleSection,
            privacyText,
            productList,
            pointsText,
            toolbar,
            purchaseButton
        )
    }

    /**
     * Returning the binding type lets each lookup end in "?: return reportMissingView(...)".
     */
    private fun reportMissingView(view: View, id: Int): GetMorePointsBinding? {
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * A null store from awaitResult starts nothing: no dialog is shown and handlePurchaseCoroutine
     * is not called.
     */
    suspend fun startPurchase(
        loadingState: LoadingStateHolder,
        activity: GetMorePointsActivity,
        productItem: ProductItem
    ) {
        // Google Play builds always use Google Play; otherwise wait for the chosen store
        val selectedStore: AppStore? = if (isGooglePlatform()) {
            AppStore.GOOGLE_PLAY
        } else {
            loadingState.awaitResult()
        }

        if (selectedStore != null) {
            val appProduct = productItem.appProduct

            // The dialog is created and shown here, then passed to handlePurchaseCoroutine along
            // with the chosen store and product.
            val pd = DialogUtils.createLoadingDialog(
                activity,
                activity.getString(R.string.active_processing_transaction)
            )
            pd.show()

            activity.handlePurchaseCoroutine(appProduct, pd, selectedStore, productItem)
        }
    }

    /** The points link's coroutine (ShowPointsAction launches it): restoring the store's purchases. */
    class LaunchBlock(
        private val activity: GetMorePointsActivity,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * The scope argument is ignored; the work runs entirely in the activity's suspend
         * restorePurchases.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.restorePurchases()
    }

    /**
     * Passes a success callback and a failure callback to the restorePurchases helper. On success,
     * fromNoteDetail is emitted first, then settings are refreshed, then the premium dialog is
     * shown. On failure, only a toast appears.
     */
    suspend fun restorePurchases() {
        restorePurchases(this, { _ ->
            viewModel.dispatcher.billingSuccessFlow.emit(fromNoteDetail)
            viewModel.settingsRepo.refresh()
            val dialog = PremiumDialogFragment()
            // The fragment is shown under this tag in supportFragmentManager.
            dialog.show(supportFragmentManager, "PremiumDialogFragment")
        }, {
            ToastUtils.showToastResource(this@GetMorePointsActivity, R.string.subscribe_restore_failed)
        })
    }
}
