package unnamed

import java.util.Date

/**
 * Every property has a default, so a no-argument constructor exists. id and name default to empty
 * strings, the three flags to false, and everything else to null.
 */
data class AgentSkillResponse(
    var id: String = "",
    var slug: String? = null,
    var name: String = "",
    var tagline: String? = null,
    var description: String? = null,
    var icon: String? = null,
    var role: String? = null,
    @field:z8t("user_id")  var userId: String? = null,
    @field:z8t("domain_tag") var domainTag: String? = null,
    var author: String? = null,
    @field:z8t("is_default") var isDefault: Boolean = false,
    @field:z8t("is_enabled") var isEnabled: Boolean = false,
    @field:z8t("is_owner")   var isOwner:   Boolean = false,
    @field:z8t("detail_md")    var detailMd:    String? = null,
    @field:z8t("use_cases")    var useCases:    List<String>? = null,
    @field:z8t("preset_query") var presetQuery: String? = null,
    @field:z8t("preset_files") var presetFiles: List<Any?>? = null,
    var body: String? = null,
    @field:z8t("create_time") var createTime: Date? = null,
    @field:z8t("update_time") var updateTime: Date? = null,
)
