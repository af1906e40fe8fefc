/*
 * Sets the About screen's action button from whether an update is available: its label, its icon
 * tint and which click handler it gets. Both handlers receive the same scope and activity.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.res.ColorStateList
import kotlinx.coroutines.CoroutineScope
import ui.EnabledButtonClick
import ui.DisabledButtonClick
import com.lorleto.prirelia.R

internal fun AboutActivity.applyButtonState(scope: CoroutineScope, updateAvailable: Boolean) {
    val actionButton = binding.btnAction
    // Every call resets all three properties, so repeated calls leave no state from an earlier
    // branch.
    if (updateAvailable) {
        actionButton.text = getString(R.string.about_action_update)
        actionButton.iconTint = ColorStateList.valueOf(getColor(R.color.red_100))
        actionButton.setOnClickListener(EnabledButtonClick(scope, this))
    } else {
        actionButton.text = getString(R.string.about_action_up_to_date)
        actionButton.iconTint = ColorStateList.valueOf(getColor(R.color.white))
        actionButton.setOnClickListener(DisabledButtonClick(scope, this))
    }
}
