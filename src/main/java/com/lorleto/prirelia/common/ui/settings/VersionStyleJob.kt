/*
 * Restyles the premium button from one newer-version flag. True shows the upgrade text tinted
 * highlight blue, and a click runs VersionCheckJob. False shows the restore-subscription text in
 * the premium border color, and a click runs PremiumCheckJob.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.res.ColorStateList
import com.lorleto.prirelia.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VersionStyleJob(private val activity: AboutActivity, private val scope: CoroutineScope) {
    fun run(newVersionAvailable: Boolean) {
        if (newVersionAvailable) {
            activity.binding.premiumButton.text = activity.getString(R.string.upgrade_app)
            activity.binding.premiumButton.setIconTint(
                ColorStateList.valueOf(
                    activity.getColor(R.color.highlight_blue)
                )
            )
            // Each call replaces the previous click listener. Clicks launch into the scope taken
            // from InitialLoadJob, so they are cancelled with it.
            activity.binding.premiumButton.setOnClickListener {
                scope.launch { VersionCheckJob(activity).run() }
            }
        } else {
            activity.binding.premiumButton.text = activity.getString(R.string.restore_subscription)
            activity.binding.premiumButton.setIconTint(
                ColorStateList.valueOf(
                    activity.getColor(R.color.premium_border)
                )
            )
            activity.binding.premiumButton.setOnClickListener {
                // PremiumCheckJob updates versionState, so this click can itself switch the button
                // to the upgrade state through the running collector.
                scope.launch { PremiumCheckJob(activity).run() }
            }
        }
    }
}
