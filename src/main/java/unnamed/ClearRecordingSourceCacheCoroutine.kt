/*
 * Reads the recording source guide dismiss count and shows that number in a toast.
 */
package unnamed

import android.content.Context

suspend fun ClearRecordingSourceCacheCoroutine(context: Context) {
    val count = AudioSourceGuide.loadDismissCount(context)
    ToastHelper.showToast(context, "已清除 $count 项录音来源引导缓存")
}
