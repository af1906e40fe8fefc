/*
 * Request naming a scene, with optional limit and days.
 */
package unnamed

class SceneQueryRequest (clientInfo: ClientInfo, val scene: String, val limit: Int? = null, val days: Int? = null
                         ) : ApiClientHolder(clientInfo)
