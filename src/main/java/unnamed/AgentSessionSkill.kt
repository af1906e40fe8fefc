/*
 * Holds a skill's id and name; toString prints both fields.
 */
package unnamed

data class AgentSessionSkill(val id: String, val name: String) {
    override fun toString(): String {
        return "AgentSessionSkill(id=$id, name=$name)"
    }
}
