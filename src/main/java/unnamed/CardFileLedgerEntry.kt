/*
 * Data record for one card file that Gson reads and writes, with each property tied by
 * @SerializedName to its JSON key, so Kotlin names such as authSn can differ from keys such as
 * authSN.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default (empty string, 0, false or null), so an entry can be built with no
 * arguments and copy() can change single fields; askAiPendingAt stays 0L when it is unset.
 */
data class CardFileLedgerEntry(
    @SerializedName("authSN")
    val authSn: String = "",
    @SerializedName("sn")
    val sn: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("streamComplete")
    val streamComplete: Boolean = false,
    @SerializedName("localAudioExists")
    val localAudioExists: Boolean = false,
    @SerializedName("noteId")
    val noteId: String? = null,
    @SerializedName("deletable")
    val deletable: Boolean = false,
    @SerializedName("deleted")
    val deleted: Boolean = false,
    @SerializedName("transferMarked")
    val transferMarked: Boolean = false,
    @SerializedName("transferFingerprint")
    val transferFingerprint: String? = null,
    @SerializedName("askAiRequestId")
    val askAiRequestId: String? = null,
    @SerializedName("askAiAccountId")
    val askAiAccountId: String? = null,
    @SerializedName("askAiPendingAt")
    val askAiPendingAt: Long = 0L,
    @SerializedName("askAiConversationId")
    val askAiConversationId: String? = null,
    // The card file's ids on the server (CardFileRepository's entries).
    @SerializedName("instrId")
    val instrId: String? = null,
    @SerializedName("trackId")
    val trackId: String? = null
)
