package unnamed

import android.content.Context
import java.util.Calendar

// What the main screen's subscription popups (MainActivity.maybeShowSubscriptionPopup and the
// first-day and daily checks after it) call that stood nowhere, written from those calls.

/**
 * Whether the popups are on: the server's remote configuration switch
 * "show_free_user_subscription" (RemoteConfigKey.SHOW_FREE_USER_SUBSCRIPTION, which no other line
 * reads), "true" to show free users the subscription; off while the configuration is not loaded.
 */
object SubscriptionFeature {
    fun isEnabled(): Boolean =
        ConfigManager.loaded?.getStringLimit(RemoteConfigKey.SHOW_FREE_USER_SUBSCRIPTION)?.toBooleanStrictOrNull() ?: false
}

/** Opens the subscription screen (BillingActivity) from the given entry point, with the plan to show first. */
object BillingNavigator {
    fun open(context: Context, entryPoint: String, plan: BillingPlan?) =
        context.startBillingActivity(entryPoint, initialBillingPlan = plan)
}

/** The typed values of a preferences store by key name (DataStoreKeys). */
typealias DataStoreFlows = DataStoreKeys

object DataStores {
    /** The app's preferences store, where RatingPrefs counts a user's opens. */
    fun appDataStore(context: Context) = MediaFiles.getDataStore2(context)
}

object TimeUtils {
    /** Whether the two times fall on the same calendar day here. */
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
