/*
 * Holds one agent skill record as read from JSON by Gson. Snake_case keys such as user_id or
 * is_default map to camelCase properties through @field:SerializedName, and properties without the
 * annotation use their own name as the key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor; JSON keys
 * that are absent then keep these defaults, such as an empty id and false flags.
 */
data class AgentSkillResponse(
    var id: String = "",
    var slug: String? = null,
    var name: String = "",
    var tagline: String? = null,
    var description: String? = null,
    var icon: String? = null,
    var role: String? = null,
    @field:SerializedName("user_id")  var userId: String? = null,
    @field:SerializedName("domain_tag") var domainTag: String? = null,
    var author: String? = null,
    @field:SerializedName("is_default") var isDefault: Boolean = false,
    @field:SerializedName("is_enabled") var isEnabled: Boolean = false,
    @field:SerializedName("is_owner")   var isOwner:   Boolean = false,
    @field:SerializedName("detail_md")    var detailMd:    String? = null,
    @field:SerializedName("use_cases")    var useCases:    List<String>? = null,
    @field:SerializedName("preset_query") var presetQuery: String? = null,
    @field:SerializedName("preset_files") var presetFiles: List<Any?>? = null,
    var body: String? = null,
    @field:SerializedName("create_time") var createTime: Date? = null,
    @field:SerializedName("update_time") var updateTime: Date? = null,
)
