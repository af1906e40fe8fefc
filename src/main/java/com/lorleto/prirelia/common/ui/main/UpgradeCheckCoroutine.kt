/*
 * Decides whether to show an update dialog by comparing the version info from loadActionCards with
 * the installed version code. A DataStore UpgradeRecord for each offered version holds the prompt
 * count and the last shown time, which throttle prompts that are not forced. When a prompt is due,
 * the record is saved on the IO dispatcher while the dialog is shown on the main one.
 */
package com.lorleto.prirelia.common.ui.main

import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AppVersion
import unnamed.DebugLog
import unnamed.MediaFiles
import unnamed.PreferenceFlow
import unnamed.PreferenceKeys
import unnamed.UpgradeRecord
import unnamed.loadActionCards

internal suspend fun upgradeCheckCoroutine(scope: CoroutineScope, activity: MainActivity) {
    val response = loadActionCards(activity) ?: return
    val version = response.version ?: return

    val minVersion = version.minVersion ?: 0L
    val currentVersionCode = try {
        activity.packageManager.getPackageInfo(
            activity.packageName,
            0
        ).longVersionCode
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        -1L
    }
    // Logs the minimum and installed codes before comparing; a minimum of 40 against an installed
    // 38 forces the upgrade.
    val forceUpgrade = minVersion > currentVersionCode.also {
        DebugLog.logMessage(
            message = "MainActivity isForceUpgrade -> $minVersion".plus(",")
                .plus(it), tag = "OnPrireLia"
        )
    }
    val newVersionCode = version.versionCode ?: 0L

    // An offered 42 against an installed 42 returns here with no prompt.
    if (newVersionCode <= currentVersionCode) return

    // Keying by the offered version means each new release starts from a fresh default
    // UpgradeRecord.
    val key = buildKey(version.versionCode!!)
    val record = PreferenceFlow(
        MediaFiles.getDataStore2(activity).data,
        key
    ).first() ?: UpgradeRecord()
    val now = System.currentTimeMillis()
    val elapsed = now - record.lastShown

    // Forced upgrades always prompt; otherwise prompt once a day, or every three days after three prompts.
    when {
        forceUpgrade -> {
            launchUpgradeRequest(scope, record, now, activity, version)
        }
        record.count >= 3 -> {
            // 259,200,000 ms, three days.
            if (elapsed > 3 * 24 * 60 * 60 * 1000L) {
                launchUpgradeRequest(scope, record, now, activity, version)
            }
        }
        // 86,400,000 ms, one day.
        elapsed > 24 * 60 * 60 * 1000L -> {
            launchUpgradeRequest(scope, record, now, activity, version)
        }
    }
}

private fun buildKey(versionCode: Long): String = "UPGRADE_STORE_$versionCode"

private fun launchUpgradeRequest(
    scope: CoroutineScope,
    record: UpgradeRecord,
    now: Long, activity: MainActivity, version: AppVersion
) {
    // The save and the dialog are separate coroutines, so the dialog does not wait for the write.
    scope.launch(Dispatchers.IO) {
        record.count++
        record.lastShown = now
        PreferenceKeys.save(
            MediaFiles.getDataStore2(activity),
            buildKey(version.versionCode!!),
            record
        )
    }

    scope.launch(Dispatchers.Main) {
        val fragmentManager = activity.supportFragmentManager
        activity.showUpdateDialog(fragmentManager, version)
    }
}
