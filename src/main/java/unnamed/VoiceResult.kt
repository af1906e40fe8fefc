/*
 * Holds a voice processing result for Gson. Every field is nullable and defaults to null, so a
 * missing field reads as null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VoiceResult(
    var success: Boolean? = null,
    var sourceId: String? = null,
    var sourceType: String? = null,
    var status: Int? = null,
    var startTime: Long? = null,
    var costMinutes: Long? = null,
    var transcriptionResult: VoiceTransResult? = null,
    var organizeResult: NoteSummary? = null,
    @SerializedName("errorCode")
    var errorCode: String? = null,
) {
    override fun toString(): String {
        return "VoiceResultResult(success=$success, sourceId=$sourceId, sourceType=$sourceType, status=$status, startTime=$startTime, costMinutes=$costMinutes, transcriptionResult=$transcriptionResult, organizeResult=$organizeResult, errorCode=$errorCode)"
    }

    /**
     * This is true only when status is -1 and errorCode is exactly "NO_SPEECH". A null status, a
     * null code or any other code gives false.
     */
    fun isNoSpeechFailure(): Boolean {
        return status == -1 && errorCode == "NO_SPEECH"
    }

}
