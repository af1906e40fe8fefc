/*
 * Turns each save outcome from the view model into activity actions. A saved state returns
 * RESULT_OK with the reconnect flag, opens the detail screen for a new connector and closes this
 * screen. A failed state only shows a toast with its message resource.
 */
package com.lorleto.prirelia.common.ui.settings

import android.app.Activity
import android.content.Intent
import unnamed.ToastHelper
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(
    private val activity: SettingsCustomMcpCreateActivity,
) : FlowCollector<SaveState> {
    override suspend fun emit(value: SaveState) {
        when (value) {
            is SaveState.Saved -> {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        "custom_mcp_auto_connect",
                        value.reconnect,
                    ),
                )
                // Only a newly created connector opens the detail screen, which always gets
                // auto-connect true whatever reconnect holds.
                if (value.created) {
                    activity.startActivity(
                        Intent(
                            activity,
                            SettingsCustomMcpDetailActivity::class.java,
                        )
                            .putExtra(
                                "custom_mcp_detail_connector_id",
                                value.connectorId,
                            )
                            .putExtra("custom_mcp_auto_connect", true),
                    )
                }
                // Runs for every saved state, after any detail launch.
                activity.finish()
            }

            is SaveState.Failed -> ToastHelper.showCustomToast(
                context = activity,
                text = activity.getString(value.messageRes),
            )
        }
    }
}
