package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

// ==================== 工具显示 ====================

data class AgentSessionToolDisplayResponse(
    var name: String = "",
    var content: String = "",
    var icon: String? = null,
    @SerializedName("display_payload") var displayPayload: JsonElement? = null,
    @SerializedName("tool_call_id") var toolCallId: String? = null,
    @SerializedName("args_input_text") var argsInputText: String? = null,
    @SerializedName("is_summary") var isSummary: Boolean? = null,
    var citations: List<AgentSessionCitationResponse>? = null
)
