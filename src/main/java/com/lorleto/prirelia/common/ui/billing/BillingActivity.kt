/*
 * Hosts the subscription paywall: onCreate copies launch extras and a remote-config purchase model
 * into an activity-scoped SubscriptionViewModel, then shows BillingContent. Once an order exists,
 * collectProfile watches the config manager's profile flow while fetchProfilePeriodically keeps
 * requesting the profile. A subscribed profile triggers finishWhenSubscribed, which signals
 * success, shows the premium dialog and closes. Analytics records the first paywall view per view
 * model and the close.
 */
package com.lorleto.prirelia.common.ui.billing

import android.os.Bundle
import androidx.activity.viewModels
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import unnamed.Analytics2 as Analytics
import unnamed.logEvent
import unnamed.ConfigManager as AppConfigManager
import unnamed.BaseActivity
import unnamed.BillingContent
import unnamed.BillingPlan
import unnamed.CreateOrderResponse
//w import unnamed.GoRestoreContinuation
import unnamed.DebugLog as Logger2
import unnamed.PremiumDialogFragment
//w import unnamed.RestoreResultAction
import unnamed.RemoteConfigKey as SettingKey
import unnamed.SubscriptionViewModel
import unnamed.isBetaPackage
import unnamed.InAppBillingRepository
import unnamed.UserRepository
import unnamed.obtainFragmentManager
import unnamed.setContentH
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
//w import unnamed.restorePurchases

class BillingActivity : BaseActivity() {
    /**
     * Built through a factory because the view model needs the user and billing repositories plus
     * the application; viewModels keeps one instance across configuration changes.
     */
    val viewModel: SubscriptionViewModel by viewModels { viewModelFactory { initializer { SubscriptionViewModel(UserRepository(application), InAppBillingRepository(), application) } } }

    private var fromNoteDetail = false
    private var onlyLifetime = false
    private var onAdjust = false
    private var onStudentPlan = false
    /**
     * Public and also copied into the view model, so the view model can report it in analytics.
     */
    var entryPoint: String = "entry_point_unspecified"
    private var billingPlan: BillingPlan = BillingPlan.Plus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = AppConfigManager.getInstance(this)
        // True only when the remote value is exactly "activity" and the app is not a beta package;
        // any other value, or a beta build, gives false.
        val isUseActivity =
            config.getStringLimit(SettingKey.PURCHASE_MODEL) == "activity" && !isBetaPackage(this)
        viewModel.isReady.value = isUseActivity

        // Missing extras default to false, so a plain launch shows the standard paywall state.
        fromNoteDetail = intent.getBooleanExtra("fromNoteDetail", false)
        onlyLifetime = intent.getBooleanExtra("onlyLifetime", false)
        onAdjust = intent.getBooleanExtra("onAdjust", false)
        onStudentPlan = intent.getBooleanExtra("onStudentPlan", false)
        entryPoint = intent.getStringExtra("entryPoint") ?: "entry_point_unspecified"
        // Matches the extra against enum names exactly and case-sensitively; a missing or
        // misspelled name, for example "plus", falls back to Plus.
        billingPlan = intent.getStringExtra("initial_billing_plan")?.let { planString ->
            BillingPlan.values().firstOrNull { it.name == planString }
        } ?: BillingPlan.Plus

        viewModel.entryPoint = entryPoint
        viewModel.isStudentPlan.value = onStudentPlan
        // Loading starts true only for launches that asked for the lifetime offer alone.
        viewModel.isLoading.value = onlyLifetime
        viewModel.showAnnualPlans.value = onAdjust

        setContentH(
            BillingContent(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // An empty string is logged when no product was selected before closing.
        val productId = viewModel.selectedProductId.value ?: ""
        Analytics.logEvent(
            this, "sub_buy_close",
            mapOf(
                "entry_point" to entryPoint,
                "product_id" to productId,
                "type" to viewModel.productType,
            )
        )
    }

    // Logs the paywall view only once per view model
    fun trackSubView() {
        with(viewModel) {
            // The flag lives on the view model, so a screen rotation does not log a second view.
            if (initialized.not()) {
                initialized = true

                Analytics.logEvent(
                    app,
                    "sub_view",
                    mapOf(
                        "entry_point" to entryPoint,
                        "content" to "sub",
                        "type" to productType
                    )
                )
            }
        }
    }

    suspend fun finishWhenSubscribed() {
        viewModel.billing.billingSuccessFlow.emit(fromNoteDetail)
        viewModel.repository.requestUserProfile()
        val fragmentManager = obtainFragmentManager()
        PremiumDialogFragment.show(fragmentManager)
        finish()
    }

    suspend fun collectProfile(content: CreateOrderResponse?) {
        // A null order means no purchase to wait for, so nothing is collected.
        content ?: return
        Logger2.logMessage(
            "configManager.profileFlow.collectLatest -> 开始监听",
            "OnPrireLia"
        )
        val configManager = AppConfigManager.getInstance(this)
        // collectLatest cancels the previous block on each new profile, and a later emission can
        // interrupt finishWhenSubscribed before it finishes.
        configManager.profileFlow.collectLatest {
            Logger2.logMessage(
                "it?.isSubscribed 会员状态 " + it?.isSubscribed.toString(),
                "OnPrireLia"
            )
            if (it?.isSubscribed == true) {
                Logger2.logMessage(
                    "it?.isSubscribed 已经是会员 onBillingSuccessful ！！",
                    "OnPrireLia"
                )
                finishWhenSubscribed()
            }
        }
    }

    // Polls the user profile every five seconds
    suspend fun fetchProfilePeriodically(content: CreateOrderResponse?) {
        content ?: return

        // Never exits on its own; it stops only when the calling coroutine is cancelled, for
        // example when its scope ends.
        while (true) {
            Logger2.logMessage("fetchUserProfile 查询会员", "OnPrireLia")
            viewModel.repository.requestUserProfile()
            delay(5_000)
        }
    }

    suspend fun restorePurchaseResult() {
//w        restorePurchases(this, GoRestoreContinuation(this, null), RestoreResultAction(this, null))
    }
}
