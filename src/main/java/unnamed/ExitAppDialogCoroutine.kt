/*
 * Waits for the refresh guard's result, saves the chosen app URL type (null for Default), then
 * shows a confirm dialog announcing the app will exit, whose callback does nothing.
 */
package unnamed

import android.content.Context

suspend fun ExitAppDialogCoroutine(refreshGuard: LoadingStateGuard, context: Context) {
    val refreshState = refreshGuard.refreshAndWait()
    when (refreshState) {
        // On cancellation nothing is saved and no dialog appears.
        AppUrlResult.Cancelled -> return
        AppUrlResult.Default -> {
            BuildUtils.saveAppUrlType(context, null)
            AlertDialogHelper.showConfirmDialogWithDefaults(context, "提示", "即将退出APP", "知道了", "") { }
        }
        is AppUrlResult.Selected -> {
            val appUrl = refreshState.appUrl
            BuildUtils.saveAppUrlType(context, appUrl)
            AlertDialogHelper.showConfirmDialogWithDefaults(context, "提示", "即将退出APP", "知道了", "") { }
        }
    }
}
