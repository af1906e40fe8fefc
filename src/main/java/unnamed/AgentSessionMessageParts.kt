/*
 * Gson maps the snake_case JSON keys onto these agent session message fields; since every
 * parameter has a default, keys absent from the JSON leave empty lists or nulls.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentSessionMessageParts(
    @SerializedName("note_ids") val noteIds: List<String> = emptyList(),
    @SerializedName("topic_ids") val topicIds: List<String> = emptyList(),
    @SerializedName("agent_content") val agentContent: String? = null,
    @SerializedName("config_version") val configVersion: Int? = null,
    @SerializedName("original_user_text") val originalUserText: String? = null,
    @SerializedName("enabled_skill_ids") val enabledSkillIds: List<String> = emptyList(),
    @SerializedName("is_schedule_followup") val isScheduleFollowup: Boolean? = null
)
