package unnamed

/** Starts binding an agent plugin. */
class AgentBindStartRequest(
    clientInfo: ClientInfo,
    /** The channel to bind (ChannelType.value); the connect names it (AgentPluginBindRequest's channelType). */
    val channel: String,
) : ApiClientHolder(clientInfo)
