/*
 * Gson maps the question, options and type keys; absent keys keep the empty or null defaults.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AskUserInputQuestionResponse(
    @SerializedName("question")
    val question: String = "",
    @SerializedName("options")
    val options: List<String> = emptyList(),
    @SerializedName("type")
    val type: String? = null
)
