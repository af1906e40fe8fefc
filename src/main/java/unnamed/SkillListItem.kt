package unnamed

/**
 * 技能列表项数据。
 *
 * @param id 技能 ID
 * @param name 技能名称
 * @param author 作者
 * @param description 描述
 * @param isBuiltIn 是否内置 builtin
 * @param isEnabled 是否启用
 * @param icon 图标名称
 */
data class SkillListItem(
    val id: String,
    val name: String,
    val author: String,
    val description: String,
    val isOwner: Boolean,
    val isBuiltIn: Boolean,
    val isEnabled: Boolean,
    val icon: String?
) {
    /** 返回仅修改 [isEnabled] 的副本 */
    fun withEnabled(enabled: Boolean): SkillListItem = copy(isEnabled = enabled)
}

/** The list with the skill of [id] switched to [enabled] (the toggle's in-place update). */
fun withSkillEnabled(id: String, skills: List<SkillListItem>, enabled: Boolean): List<SkillListItem> =
    skills.map { if (it.id == id) it.withEnabled(enabled) else it }
