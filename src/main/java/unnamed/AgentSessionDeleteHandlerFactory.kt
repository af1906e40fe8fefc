/*
 * Builds a new AgentSessionDeleteHandler for the given Context on every invocation.
 */
package unnamed

import android.content.Context

object AgentSessionDeleteHandlerFactory : (Context) -> AgentSessionDeleteHandler {
    override fun invoke(context: Context): AgentSessionDeleteHandler {
        return AgentSessionDeleteHandler(context)
    }
}
