/*
 * Holds one mutable flag telling whether a delete happened, false by default.
 */
package unnamed

data class AgentSkillDeleteResponse(var deleted: Boolean = false)
