/*
 * Gson-mapped payload carrying the list of questions, empty by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AskUserInputPayloadResponse(
    @SerializedName("questions") val questions: List<AskUserInputQuestionResponse> = emptyList()
)
