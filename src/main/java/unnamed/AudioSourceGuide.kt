/*
 * Builds per-source keys for audio-source guide dismissals and runs a DataStore edit whose
 * transform reports a count through a shared integer reference.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlin.jvm.internal.Ref

/**
 * For source "mic" with permission denied, the key is
 * "audio_source_guide_dismissed:mic:bluetooth".
 */
fun audioSourceGuideKey(currentSource: String, bluetoothPermissionDenied: Boolean): String =
    "audio_source_guide_dismissed:$currentSource:${if (bluetoothPermissionDenied) "bluetooth" else "no_bluetooth"}"

suspend fun loadDismissCount(context: Context): Int {
    val counter = Ref.IntRef()
    val store = context.getDataStore2()
    val snapshot = ClearAudioSourceGuideDismissalsCoroutine(counter, null)
    store.edit(transform = snapshot)
    // edit returns only after the transform has finished, so the counter is final here.
    val result = counter.element
    return result
}
