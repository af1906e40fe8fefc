/*
 * Gson-mapped result of a sentence-polishing request. Every field has a default, so a missing JSON
 * key leaves it empty, and errorCode also accepts error_code.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SentencePolishTask(
    @SerializedName("sessionId") val sessionId: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("polishedText") val polishedText: String? = null,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("costToken") val costToken: Long = 0,
    @SerializedName(value = "errorCode", alternate = ["error_code"]) val errorCode: String? = null
)
