package unnamed

import com.lorleto.prirelia.common.ui.main.MainActivity

/** Suspend lambda for MainActivity.maybeShowFirstDayProactiveSubscriptionPopup that marks the second first-day popup as shown. */
class FirstDayPopupSuspendLambda(
    private val activity: MainActivity,
    private val popupKey: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Stores true for popupKey so the second first-day popup counts as already shown.
        SubscriptionPreferences.setFirstDaySecondPopupShown(activity, popupKey, true)
    }
}
