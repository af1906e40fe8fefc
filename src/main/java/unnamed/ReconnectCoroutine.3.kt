/*
 * Resumes reconnection from sn to targetSn by clearing the in-memory suppression flag through the
 * holder and then recording the resume intent in the dataStore2 preferences.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/** RingDeviceManagerHolder：恢复 sn→targetSn 的重连：先更新内存抑制状态，再写入 DataStore 持久化意图。 */
    internal class ReconnectCoroutine(private val holder: RingDeviceManagerHolder, private val sn: String, private val targetSn: String) {
        /**
         * The DataStore edit suspends until the preferences are written, so invoke returns only
         * after both steps have finished.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            // 先清内存抑制集
            holder.runWithReconnectSuppressed { store -> store.setSuppressed(sn, targetSn, false) }
            // 再更新 DataStore 持久化意图
            holder.appContext.dataStore2.edit { prefs -> holder.resumeReconnectIntent(prefs, sn, targetSn) }
        }
    }
