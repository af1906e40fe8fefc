/*
 * Holds all cache keys for downloaded files as a single value.
 */
package unnamed

internal data class DownloadedFileCacheKeys(
    val allKeys: List<String>,
)
