/*
 * History version entry read from the JSON keys id, version and is_deleted.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TranscriptionHistoryVersion(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false
)
