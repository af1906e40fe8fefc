/*
 * Writes the given string under the ab_test_remote_config_cache key, the same key that
 * SubRemoteConfigInitializer reads back.
 */
package unnamed

import com.lorleto.prirelia.MainApplication

internal class SubRemoteConfigCacheWriter(
    private val application: MainApplication,
    private val value: String,
) {
    suspend fun run() {
        DataStoreKeys.writeString(ContextHolder.dataStore(application), "ab_test_remote_config_cache", value)
    }
}
