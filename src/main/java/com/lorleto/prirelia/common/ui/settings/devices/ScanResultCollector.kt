/*
 * Reacts to each bind result by showing a toast for success or failure, updating the shared ready
 * and rebinding flags, and choosing a ScanAction. finishWith then does nothing, opens the device
 * screen, or shows a non-cancelable dialog asking the user to confirm a rebind.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.app.AlertDialog
import unnamed.BindState
import unnamed.BindState.BindFailedState
import unnamed.BindState.BoundState
import unnamed.BindState.RebindRequiredState
import unnamed.Emitter
import unnamed.RebindConfirmListener
import unnamed.ScanAction
import unnamed.ScanConfirmListener
import unnamed.ToastUtils

internal class ScanResultCollector(private val activity: CardScanActivity) : Emitter<BindState> {

    override suspend fun emit(value: BindState) {
        when (value) {
            is BoundState -> ToastUtils.showToastResource(activity, 2132018148)
            is BindFailedState -> ToastUtils.showToast(activity, value.message)
            is RebindRequiredState -> Unit
        }

        val state = activity.scanState
        val action = when (value) {
            is BoundState -> {
                // While a rebind is pending, a success leaves ready false as the rebind request
                // set it, so the connection collector cannot navigate either.
                if (state.rebinding) {
                    ScanAction.Wait
                } else {
                    state.ready = true
                    if (!state.navigated && !state.rebinding && state.connected) {
                        state.navigated = true
                        finishWith(ScanAction.OpenDetail)
                        // Returns directly so the trailing finishWith is not called a second time
                        // for this emission.
                        return
                    }
                    ScanAction.Wait
                }
            }
            is BindFailedState -> {
                state.ready = false
                ScanAction.Wait
            }
            is RebindRequiredState -> {
                state.rebinding = true
                state.ready = false
                ScanAction.HoldRebind
            }
        }

        // rebindRequired is true only for RebindRequiredState, the sole case that yields
        // HoldRebind, so the cast in finishWith holds.
        finishWith(action, value, value is RebindRequiredState)
    }

    private fun finishWith(
        action: ScanAction,
        value: BindState? = null,
        rebindRequired: Boolean = false,
    ) {
        when (action) {
            ScanAction.Wait -> Unit
            ScanAction.OpenDetail -> CardScanActivity.launchCardDevice(activity)
            ScanAction.HoldRebind -> if (rebindRequired) {
                val rebindState = value as RebindRequiredState
                // A null label falls back to a string resource, which is then formatted into the
                // dialog message.
                val powerStatus = rebindState.label ?: activity.getString(2132018143)
                AlertDialog.Builder(activity)
                    .setTitle(2132018242)
                    .setMessage(activity.getString(2132018241, powerStatus))
                    .setNegativeButton(android.R.string.cancel, ScanConfirmListener(activity))
                    .setPositiveButton(android.R.string.ok, RebindConfirmListener(activity, rebindState))
                    .setCancelable(false)
                    .show()
            }
        }
    }
}
