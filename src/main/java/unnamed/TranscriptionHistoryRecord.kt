/*
 * Gson model of one transcription history entry that maps snake_case JSON keys to properties.
 * Identity, version, deletion flag and the create and update times default to empty, false or
 * zero. The content, source and device fields default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TranscriptionHistoryRecord(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("version")
    val version: String = "",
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
    val createAt: Long = 0,
    @SerializedName("update_at")
    val updateAt: Long = 0,
    @SerializedName("delete_at")
    val deleteAt: Long? = null
)
