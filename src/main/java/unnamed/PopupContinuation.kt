package unnamed

import com.lorleto.prirelia.common.ui.main.MainActivity

// Stores the non-first-day daily subscription popup time for the given popup.
fun recordNonFirstDayPopupTime(
    activity: MainActivity,
    popupId: String,
    earliestShowTime: Long
): suspend () -> Unit = {
    setNonFirstDayDailySubscriptionPopupTime(
        activity, popupId, earliestShowTime
    )
}
