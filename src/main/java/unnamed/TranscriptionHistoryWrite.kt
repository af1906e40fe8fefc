/*
 * Gson-mapped record of one transcription history write, with each property bound to its
 * snake_case JSON key by SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so on the JVM the class also gets a no-argument constructor, and
 * keys missing from parsed JSON keep these defaults; callers can set only the fields they need.
 */
data class TranscriptionHistoryWrite(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("base_version")
    val baseVersion: String? = null,
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false,
    @SerializedName("mode")
    val mode: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("assistant_content")
    val assistantContent: String? = null,
    @SerializedName("source_id")
    val sourceId: String? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("device_name")
    val deviceName: String? = null,
    @SerializedName("app_version")
    val appVersion: String? = null,
    @SerializedName("create_at")
    val createAt: Long? = null,
)
