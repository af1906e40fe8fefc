/*
 * Describes one tool entry in an agent session as a Gson-mapped data class. Snake_case JSON keys
 * are written, and the camelCase names are also accepted when reading.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only name and content are required. The other fields default to null, or to an empty citation
 * list.
 */
data class AgentSessionToolDisplay(
    val name: String,
    val content: String,
    val icon: String? = null,
    val kind: String? = null,
    @field:SerializedName(value = "display_payload", alternate = ["displayPayloadRaw"])
    val displayPayloadRaw: String? = null,
    @field:SerializedName(value = "tool_call_id", alternate = ["toolCallId"])
    val toolCallId: String? = null,
    @field:SerializedName(value = "args_input_text", alternate = ["argsInputText"])
    val argsInputText: String? = null,
    @field:SerializedName(value = "is_summary", alternate = ["isSummary"])
    val isSummary: Boolean? = null,
    val citations: List<AgentSessionCitation> = emptyList()
)
