/*
 * Holds a channel string and a success flag, defaulting to empty and false.
 */
package unnamed

data class AgentPluginBindUnbindResponse(var channel: String = "", var success: Boolean = false)
