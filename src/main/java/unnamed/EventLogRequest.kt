/*
 * Request object that carries client info plus an optional list of event ids, which defaults to
 * null.
 */
package unnamed

class EventLogRequest(clientInfo: ClientInfo, var eventIds: List<String>? = null) :
  ApiClientHolder(clientInfo)
