/*
 * Immutable value describing one pending history revision: its content, the optional assistant
 * content and base version, a deletion flag, the source, the creation time and optional device
 * details.
 */
package unnamed

data class HistoryPendingSnapshot(val revision: String, val baseVersion: String?,
                                                    val deleted: Boolean, val mode: String, val content: String,
                                                    val assistantContent: String?, val sourceId: String,
                                                    val createdAt: Long, val platform: String?, val deviceId: String?,
                                                    val deviceName: String?, val appVersion: String?)
