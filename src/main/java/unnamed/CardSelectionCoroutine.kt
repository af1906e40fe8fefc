/*
 * Asks the activity's view model to select a card and shows a toast that explains any unsuccessful
 * result.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity
import com.lorleto.prirelia.R

internal class CardSelectionCoroutine(
    private val activity: CardDeviceActivity,
    private val cardId: String
) {
    suspend operator fun invoke() {
        val result = activity.viewModel().selectCard(cardId)
        if (result is CardResult.Failure) {
            // Failure reasons are told apart by ordinal: 0 and 1 show nothing, and 2 and 3 show
            // the connect or get-id error.
            when (result.reason.ordinal) {
                0, 1 -> Unit

                2 -> ToastHelper.show(activity, R.string.card_connect_error)
                3 -> ToastHelper.show(activity, R.string.card_get_id_error)
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (result == CardResult.DeviceUnavailable) {
            // The device-unavailable, no-card and device-not-specified results each show their own
            // message.
            ToastHelper.show(activity, R.string.device_unavailable)
        } else if (result == CardResult.NoCardFound) {
            ToastHelper.show(activity, R.string.no_card_found)
        } else if (result == CardResult.DeviceNotSpecified) {
            ToastHelper.show(activity, R.string.device_not_specified)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
