/*
 * Mutable holder for a single deleted count, which stays zero unless it is set.
 */
package unnamed

data class AgentMemoryDeleteAllResponse(var deleted:Int = 0)
